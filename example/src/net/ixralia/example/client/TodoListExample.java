/*
 * Runs when the module loads. It builds a search over two containers and a change batch with one
 * add, one modify and one delete, and turns each into JSON text with its serder. It then parses
 * that text back into Java objects and also reads the changes JSON through the JsVTodoChanges
 * overlay. Each result is appended to the page as its own paragraph.
 */
package net.ixralia.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.json.client.JSONParser;

import java.util.Arrays;

import net.ixralia.core.api.date.BmDateTime;
import net.ixralia.todolist.api.TodoListsVTodoQuery;
import net.ixralia.todolist.api.VTodo;
import net.ixralia.todolist.api.VTodoChanges;
import net.ixralia.todolist.api.VTodoQuery;
import net.ixralia.todolist.api.gwt.js.JsVTodoChanges;
import net.ixralia.todolist.api.gwt.serder.TodoListsVTodoQueryGwtSerDer;
import net.ixralia.todolist.api.gwt.serder.VTodoChangesGwtSerDer;

/**
 * Writes a search and a batch of changes as JSON, reads them back through the serders, and reads
 * the changes' JSON through the overlay.
 */
public class TodoListExample implements EntryPoint {

	public void onModuleLoad() {
		VTodoQuery query = new VTodoQuery();
		query.query = "milk";
		query.size = 20;
		query.dateMin = date("2026-12-01");
		query.dateMax = date("2026-12-31");
		TodoListsVTodoQuery search = new TodoListsVTodoQuery();
		search.owner = "alice";
		search.containers = Arrays.asList("todo:alice", "todo:shared");
		search.vtodoQuery = query;

		// The add and delete entries leave sendNotification at its default false, and only the
		// modify entry sets it along with a version.
		VTodoChanges.ItemAdd add = new VTodoChanges.ItemAdd();
		add.uid = "buy-milk";
		add.value = todo("buy-milk", 0);
		VTodoChanges.ItemModify modify = new VTodoChanges.ItemModify();
		modify.uid = "call-bob";
		modify.version = 3L;
		modify.value = todo("call-bob", 50);
		modify.sendNotification = true;
		VTodoChanges.ItemDelete delete = new VTodoChanges.ItemDelete();
		delete.uid = "old-task";
		VTodoChanges changes = new VTodoChanges();
		changes.add = Arrays.asList(add);
		changes.modify = Arrays.asList(modify);
		changes.delete = Arrays.asList(delete);

		// serialize builds a JSON tree and toString turns it into the text that is shown and then
		// parsed again below.
		String searchJson = new TodoListsVTodoQueryGwtSerDer().serialize(search).toString();
		String changesJson = new VTodoChangesGwtSerDer().serialize(changes).toString();
		show("Search JSON: " + searchJson);
		show("Changes JSON: " + changesJson);

		// parseStrict throws on anything that is not well-formed JSON, so this step also proves
		// that the serder output is valid text.
		TodoListsVTodoQuery searchBack = new TodoListsVTodoQueryGwtSerDer().deserialize(JSONParser.parseStrict(searchJson));
		VTodoChanges changesBack = new VTodoChangesGwtSerDer().deserialize(JSONParser.parseStrict(changesJson));
		// Every value here was read back from the parsed text: this example shows 2 containers,
		// version 3 and 50%.
		show("Read back: owner " + searchBack.owner + ", " + searchBack.containers.size() + " containers, query "
				+ searchBack.vtodoQuery.query + " from " + searchBack.vtodoQuery.dateMin.iso8601 + "; add "
				+ changesBack.add.get(0).uid + ", modify " + changesBack.modify.get(0).uid + " version "
				+ changesBack.modify.get(0).version + " at " + changesBack.modify.get(0).value.percent + "%, delete "
				+ changesBack.delete.get(0).uid);

		// The same text is parsed again and its underlying JavaScript object is cast, so the
		// overlay reads the keys the serder wrote without building Java objects.
		JsVTodoChanges overlay = JSONParser.parseStrict(changesJson).isObject().getJavaScriptObject().cast();
		show("Through the overlay: add " + overlay.getAdd().get(0).getUid() + ", delete "
				+ overlay.getDelete().get(0).getUid());
	}

	private static BmDateTime date(String iso8601) {
		BmDateTime ret = new BmDateTime();
		ret.iso8601 = iso8601;
		return ret;
	}

	private static VTodo todo(String uid, int percent) {
		VTodo ret = new VTodo();
		ret.uid = uid;
		ret.percent = percent;
		ret.due = date("2026-12-24");
		return ret;
	}

	private static void show(String text) {
		Element p = Document.get().createPElement();
		// setInnerText inserts the string as text, so JSON braces and quotes show literally
		// instead of being parsed as HTML.
		p.setInnerText(text);
		Document.get().getBody().appendChild(p);
	}
}
