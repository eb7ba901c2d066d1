/*
 * Checks the JavaScript overlay types in two ways. The first test builds each overlay from empty
 * JavaScript objects with create() and its setters, then reads every field back through the
 * getters. assertSame on nested objects shows that a getter returns the very object that was set.
 * The second test serializes the SerDerTest fixtures with the Java serders and casts the resulting
 * JSON's JavaScript form to overlays. Its checks show that the overlay getters find the keys and
 * value types the serders wrote.
 */
package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.core.client.JsArrayString;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.junit.client.GWTTestCase;

import net.ixralia.core.api.date.gwt.js.JsBmDateTime;
import net.ixralia.todolist.api.gwt.serder.SerDerTest;
import net.ixralia.todolist.api.gwt.serder.TodoListsVTodoQueryGwtSerDer;
import net.ixralia.todolist.api.gwt.serder.VTodoChangesGwtSerDer;
import net.ixralia.todolist.api.gwt.serder.VTodoQueryGwtSerDer;

public class JsOverlayTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		// Both tests need the module that holds the overlays and the serders, since GWTTestCase
		// compiles and runs inside it.
		return "net.ixralia.TodoListApi";
	}

	public void testOverlaysBuiltInCode() {
		// An empty object cast to the date overlay is enough here, since only its identity is
		// compared later.
		JsBmDateTime min = JavaScriptObject.createObject().cast();
		JsBmDateTime max = JavaScriptObject.createObject().cast();
		JsVTodoQuery q = JsVTodoQuery.create();
		q.setQuery("milk");
		q.setTodoUid("t1");
		q.setFrom(10);
		q.setSize(20);
		q.setEscapeQuery(true);
		q.setDateMin(min);
		q.setDateMax(max);
		// createArray gives an empty JavaScript array, and push appends, so the second container
		// lands at index 1.
		JsArrayString containers = JavaScriptObject.createArray().cast();
		containers.push("todo:alice");
		containers.push("todo:shared");
		JsTodoListsVTodoQuery search = JsTodoListsVTodoQuery.create();
		search.setOwner("alice");
		search.setContainers(containers);
		search.setVtodoQuery(q);
		assertEquals("alice", search.getOwner());
		assertEquals("todo:shared", search.getContainers().get(1));
		assertEquals("milk", search.getVtodoQuery().getQuery());
		assertEquals("t1", q.getTodoUid());
		assertEquals(10, q.getFrom());
		assertEquals(20, q.getSize());
		assertTrue(q.getEscapeQuery());
		assertSame(min, q.getDateMin());
		assertSame(max, q.getDateMax());

		JsVTodoRange range = JsVTodoRange.create();
		range.setDateMin(min);
		range.setDateMax(max);
		assertSame(min, range.getDateMin());
		assertSame(max, range.getDateMax());

		JsVTodo todo = JsVTodo.create();
		todo.setUid("a1");
		todo.setPercent(40);
		todo.setDue(min);
		todo.setCompleted(max);
		assertEquals("a1", todo.getUid());
		// getPercent returns a boxed Integer, so it is compared with Integer.valueOf rather than
		// an int.
		assertEquals(Integer.valueOf(40), todo.getPercent());
		assertSame(min, todo.getDue());
		assertSame(max, todo.getCompleted());

		JsVTodoChangesItemAdd add = JsVTodoChangesItemAdd.create();
		add.setUid("a1");
		add.setValue(todo);
		add.setSendNotification(true);
		JsVTodoChangesItemModify modify = JsVTodoChangesItemModify.create();
		modify.setUid("m1");
		modify.setVersion(7L);
		modify.setValue(todo);
		modify.setSendNotification(true);
		JsVTodoChangesItemDelete delete = JsVTodoChangesItemDelete.create();
		delete.setUid("d1");
		delete.setSendNotification(true);
		JsVTodoChanges changes = JsVTodoChanges.create();
		// An empty array is set first and then filled through getAdd, so each push lands in the
		// array the overlay holds.
		changes.setAdd(JavaScriptObject.createArray().<JsArray<JsVTodoChangesItemAdd>> cast());
		changes.getAdd().push(add);
		changes.setModify(JavaScriptObject.createArray().<JsArray<JsVTodoChangesItemModify>> cast());
		changes.getModify().push(modify);
		changes.setDelete(JavaScriptObject.createArray().<JsArray<JsVTodoChangesItemDelete>> cast());
		changes.getDelete().push(delete);
		assertEquals("a1", changes.getAdd().get(0).getUid());
		assertSame(todo, changes.getAdd().get(0).getValue());
		assertTrue(changes.getAdd().get(0).getSendNotification());
		assertEquals("m1", changes.getModify().get(0).getUid());
		// getVersion returns a boxed Long, matching the Long version in the Java model.
		assertEquals(Long.valueOf(7), changes.getModify().get(0).getVersion());
		assertSame(todo, changes.getModify().get(0).getValue());
		assertTrue(changes.getModify().get(0).getSendNotification());
		assertEquals("d1", changes.getDelete().get(0).getUid());
		assertTrue(changes.getDelete().get(0).getSendNotification());
	}

	public void testOverlaysReadTheSerdersJson() {
		// The cast to JSONObject relies on the serder returning an object for non-null input;
		// getJavaScriptObject exposes the JavaScript object that the overlay then views.
		JsVTodoChanges changes = ((JSONObject) new VTodoChangesGwtSerDer().serialize(SerDerTest.changes()))
				.getJavaScriptObject().cast();
		assertEquals(2, changes.getAdd().length());
		assertEquals("a2", changes.getAdd().get(1).getUid());
		assertEquals("a2", changes.getAdd().get(1).getValue().getUid());
		// JsBmDateTime has no getters, so the date is wrapped in a JSONObject again to read its
		// iso8601 key.
		assertEquals("2026-12-24", new JSONObject(changes.getAdd().get(1).getValue().getDue()).get("iso8601")
				.isString().stringValue());
		assertNotNull(changes.getAdd().get(1).getValue().getCompleted());
		assertTrue(changes.getAdd().get(1).getSendNotification());
		assertEquals("m1", changes.getModify().get(0).getUid());
		assertEquals("m1", changes.getModify().get(0).getValue().getUid());
		assertTrue(changes.getModify().get(0).getSendNotification());
		assertEquals("d1", changes.getDelete().get(0).getUid());
		assertTrue(changes.getDelete().get(0).getSendNotification());

		JsTodoListsVTodoQuery search = ((JSONObject) new TodoListsVTodoQueryGwtSerDer()
				.serialize(SerDerTest.search())).getJavaScriptObject().cast();
		assertEquals("alice", search.getOwner());
		assertEquals("todo:shared", search.getContainers().get(1));
		JsVTodoQuery q = search.getVtodoQuery();
		assertEquals("milk", q.getQuery());
		assertEquals("t1", q.getTodoUid());
		assertEquals(10, q.getFrom());
		assertEquals(20, q.getSize());
		assertTrue(q.getEscapeQuery());
		assertNotNull(q.getDateMin());
		assertNotNull(q.getDateMax());

		// A VTodoQuery JSON seen as JsVTodoRange shows that the range overlay reads the same
		// dateMin and dateMax keys.
		JsVTodoRange range = ((JSONObject) new VTodoQueryGwtSerDer().serialize(SerDerTest.search().vtodoQuery))
				.getJavaScriptObject().cast();
		assertNotNull(range.getDateMin());
		assertNotNull(range.getDateMax());
	}
}
