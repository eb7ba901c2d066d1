package net.ixralia.todolist.api.gwt.js;

import net.ixralia.core.api.date.gwt.js.JsBmDateTime;
import net.ixralia.icalendar.api.gwt.js.JsICalendarElement;

/**
 * Adds due, percent, completed and uid to the inherited element properties. Methods stay final
 * because GWT overlay types require it.
 */
public class JsVTodo extends JsICalendarElement {

	protected JsVTodo() {
	}

	public final native JsBmDateTime getDue() /*-{
		return this.due;
	}-*/;

	public final native void setDue(JsBmDateTime due) /*-{
		this.due = due;
	}-*/;

	public final native Integer getPercent() /*-{
		return this.percent;
	}-*/;

	public final native void setPercent(Integer percent) /*-{
		this.percent = percent;
	}-*/;

	public final native JsBmDateTime getCompleted() /*-{
		return this.completed;
	}-*/;

	public final native void setCompleted(JsBmDateTime completed) /*-{
		this.completed = completed;
	}-*/;

	public final native String getUid() /*-{
		return this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid;
	}-*/;

	/**
	 * The object starts empty, so the inherited properties are also unset.
	 */
	public static native JsVTodo create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}
