package net.ixralia;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;
import net.ixralia.todolist.api.gwt.js.JsOverlayTest;
import net.ixralia.todolist.api.gwt.serder.SerDerTest;

/**
 * Runs every GWTTestCase of the library's module in one GWT session. It lies outside the module's
 * source paths, so GWT does not translate it.
 */
public class TodoListApiSuite extends GWTTestSuite {

	public static Test suite() {
		GWTTestSuite suite = new GWTTestSuite("To-do list API for GWT");
		suite.addTestSuite(SerDerTest.class);
		suite.addTestSuite(JsOverlayTest.class);
		return suite;
	}
}
