/*
 * A JavaScript overlay with no accessors, obtained only by casting objects.
 */
package net.ixralia.icalendar.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsICalendarElement extends JavaScriptObject {

	protected JsICalendarElement() {
	}
}
