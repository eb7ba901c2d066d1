/*
 * A JavaScript overlay with no accessors, obtained only by casting existing objects.
 */
package net.ixralia.core.api.date.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsBmDateTime extends JavaScriptObject {

	protected JsBmDateTime() {
	}
}
