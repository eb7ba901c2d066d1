package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

/**
 * Property names add, modify and delete match the JSON keys of VTodoChangesGwtSerDer.
 */
public class JsVTodoChanges extends JavaScriptObject {

	protected JsVTodoChanges() {
	}

	public final native JsArray<JsVTodoChangesItemAdd> getAdd() /*-{
		return this.add;
	}-*/;

	public final native void setAdd(JsArray<JsVTodoChangesItemAdd> add) /*-{
		this.add = add;
	}-*/;

	public final native JsArray<JsVTodoChangesItemModify> getModify() /*-{
		return this.modify;
	}-*/;

	public final native void setModify(JsArray<JsVTodoChangesItemModify> modify) /*-{
		this.modify = modify;
	}-*/;

	public final native JsArray<JsVTodoChangesItemDelete> getDelete() /*-{
		return this["delete"];
	}-*/;

	/**
	 * The parameter is not named delete because the JSNI body is JavaScript, where delete is a
	 * reserved word. GWT's JSNI parser also rejects this.delete, so the property is read and written
	 * as this["delete"].
	 */
	public final native void setDelete(JsArray<JsVTodoChangesItemDelete> delete_) /*-{
		this["delete"] = delete_;
	}-*/;

	public static native JsVTodoChanges create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}
