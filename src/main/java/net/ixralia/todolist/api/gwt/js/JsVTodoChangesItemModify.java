package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Same as an add entry plus a version. Property names match VTodoChangesItemModifyGwtSerDer.
 */
public class JsVTodoChangesItemModify extends JavaScriptObject {

	protected JsVTodoChangesItemModify() {
	}

	public final native String getUid() /*-{
		return this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid;
	}-*/;

	public final native Long getVersion() /*-{
		return this.version;
	}-*/;

	public final native void setVersion(Long version) /*-{
		this.version = version;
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

	public static native JsVTodoChangesItemModify create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}
