package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsVTodoChangesItemDelete extends JavaScriptObject {

	protected JsVTodoChangesItemDelete() {
	}

	public final native String getUid() /*-{
		return this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid;
	}-*/;

	public final native boolean getSendNotification() /*-{
		return this.sendNotification;
	}-*/;

	public final native void setSendNotification(boolean sendNotification) /*-{
		this.sendNotification = sendNotification;
	}-*/;

	public static native JsVTodoChangesItemDelete create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}
