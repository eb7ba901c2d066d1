package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsVTodoChangesItemAdd extends JavaScriptObject {

	protected JsVTodoChangesItemAdd() {
	}

	public final native String getUid() /*-{
		return this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid;
	}-*/;

	public final native JsVTodo getValue() /*-{
		return this.value;
	}-*/;

	public final native void setValue(JsVTodo value) /*-{
		this.value = value;
	}-*/;

	public final native boolean getSendNotification() /*-{
		return this.sendNotification;
	}-*/;

	public final native void setSendNotification(boolean sendNotification) /*-{
		this.sendNotification = sendNotification;
	}-*/;

	public static native JsVTodoChangesItemAdd create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}
