package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.api.date.BmDateTime;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.todolist.api.TodoListsVTodoQuery;
import net.ixralia.todolist.api.VTodo;
import net.ixralia.todolist.api.VTodoChanges;
import net.ixralia.todolist.api.VTodoQuery;

public class SerDerTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "net.ixralia.TodoListApi";
	}

	static BmDateTime date(String iso8601) {
		BmDateTime ret = new BmDateTime();
		ret.iso8601 = iso8601;
		return ret;
	}

	static VTodo todo(String uid, Integer percent) {
		VTodo ret = new VTodo();
		ret.uid = uid;
		ret.percent = percent;
		ret.due = date("2026-12-24");
		ret.completed = date(uid + "T09:00:00Z");
		return ret;
	}

	static VTodoChanges.ItemAdd add(String uid) {
		VTodoChanges.ItemAdd ret = new VTodoChanges.ItemAdd();
		ret.uid = uid;
		ret.value = todo(uid, 10);
		ret.sendNotification = true;
		return ret;
	}

	static VTodoChanges.ItemModify modify(String uid, Long version) {
		VTodoChanges.ItemModify ret = new VTodoChanges.ItemModify();
		ret.uid = uid;
		ret.version = version;
		ret.value = todo(uid, 50);
		ret.sendNotification = true;
		return ret;
	}

	static VTodoChanges.ItemDelete delete(String uid) {
		VTodoChanges.ItemDelete ret = new VTodoChanges.ItemDelete();
		ret.uid = uid;
		ret.sendNotification = true;
		return ret;
	}

	public static TodoListsVTodoQuery search() {
		VTodoQuery q = new VTodoQuery();
		q.query = "milk";
		q.todoUid = "t1";
		q.from = 10;
		q.size = 20;
		q.escapeQuery = true;
		q.dateMin = date("2026-12-01");
		q.dateMax = date("2026-12-31T23:59:59Z");
		TodoListsVTodoQuery ret = new TodoListsVTodoQuery();
		ret.owner = "alice";
		ret.containers = Arrays.asList("todo:alice", "todo:shared");
		ret.vtodoQuery = q;
		return ret;
	}

	public static VTodoChanges changes() {
		VTodoChanges ret = new VTodoChanges();
		ret.add = Arrays.asList(add("a1"), add("a2"));
		ret.modify = Arrays.asList(modify("m1", 7L));
		ret.delete = Arrays.asList(delete("d1"));
		return ret;
	}

	static JSONValue reparse(JSONValue json) {
		return JSONParser.parseStrict(json.toString());
	}

	static void assertTodo(VTodo expected, VTodo actual) {
		assertEquals(expected.uid, actual.uid);
		assertEquals(expected.percent, actual.percent);
		assertEquals(expected.due.iso8601, actual.due.iso8601);
		assertEquals(expected.completed.iso8601, actual.completed.iso8601);
	}

	public void testSearchOverSeveralListsRoundTrip() {
		TodoListsVTodoQueryGwtSerDer serder = new TodoListsVTodoQueryGwtSerDer();
		TodoListsVTodoQuery back = serder.deserialize(reparse(serder.serialize(search())));
		assertEquals("alice", back.owner);
		assertEquals(Arrays.asList("todo:alice", "todo:shared"), back.containers);
		VTodoQuery q = back.vtodoQuery;
		assertEquals("milk", q.query);
		assertEquals("t1", q.todoUid);
		assertEquals(10, q.from);
		assertEquals(20, q.size);
		assertTrue(q.escapeQuery);
		assertEquals("2026-12-01", q.dateMin.iso8601);
		assertEquals("2026-12-31T23:59:59Z", q.dateMax.iso8601);
	}

	public void testBatchOfChangesRoundTrip() {
		VTodoChanges sent = changes();
		VTodoChanges back = new VTodoChangesGwtSerDer().deserialize(reparse(new VTodoChangesGwtSerDer().serialize(sent)));
		assertEquals(2, back.add.size());
		for (int i = 0; i < 2; i++) {
			assertEquals(sent.add.get(i).uid, back.add.get(i).uid);
			assertTrue(back.add.get(i).sendNotification);
			assertTodo(sent.add.get(i).value, back.add.get(i).value);
		}
		assertEquals("m1", back.modify.get(0).uid);
		assertEquals(Long.valueOf(7), back.modify.get(0).version);
		assertTrue(back.modify.get(0).sendNotification);
		assertTodo(sent.modify.get(0).value, back.modify.get(0).value);
		assertEquals("d1", back.delete.get(0).uid);
		assertTrue(back.delete.get(0).sendNotification);
	}

	public void testOneChangeEntryOnItsOwn() {
		VTodoChanges.ItemAdd a = new VTodoChangesItemAddGwtSerDer()
				.deserialize(reparse(new VTodoChangesItemAddGwtSerDer().serialize(add("a1"))));
		assertEquals("a1", a.uid);
		assertTrue(a.sendNotification);
		assertTodo(todo("a1", 10), a.value);

		VTodoChanges.ItemModify m = new VTodoChangesItemModifyGwtSerDer()
				.deserialize(reparse(new VTodoChangesItemModifyGwtSerDer().serialize(modify("m1", 3L))));
		assertEquals("m1", m.uid);
		assertEquals(Long.valueOf(3), m.version);
		assertTrue(m.sendNotification);
		assertTodo(todo("m1", 50), m.value);

		VTodoChanges.ItemDelete d = new VTodoChangesItemDeleteGwtSerDer()
				.deserialize(reparse(new VTodoChangesItemDeleteGwtSerDer().serialize(delete("d1"))));
		assertEquals("d1", d.uid);
		assertTrue(d.sendNotification);
	}

	public void testPartialConversion() {
		VTodoChangesItemModifyGwtSerDer serder = new VTodoChangesItemModifyGwtSerDer();
		Set<String> ignore = serder.propertiesToIgnore();
		ignore.add("version");
		ignore.add("value");
		assertTrue(serder.propertiesToIgnore().isEmpty());

		JSONObject json = new JSONObject();
		serder.serializeTo(modify("m1", 3L), json, ignore);
		assertEquals(new HashSet<String>(Arrays.asList("uid", "sendNotification")), json.keySet());

		VTodoChanges.ItemModify ret = modify("old", 5L);
		serder.deserializeTo(ret, json, ignore);
		assertEquals("m1", ret.uid);
		assertEquals(Long.valueOf(5), ret.version);
		assertEquals("old", ret.value.uid);

		serder.deserializeTo(ret, json);
		assertNull(ret.version);
		assertNull(ret.value);

		// With nothing ignored, each serder's partial overloads write and read every key as the
		// full ones do.
		Set<String> none = new HashSet<String>();
		JSONObject q = new JSONObject();
		TodoListsVTodoQuery search = new TodoListsVTodoQuery();
		new TodoListsVTodoQueryGwtSerDer().serializeTo(search(), q, none);
		new TodoListsVTodoQueryGwtSerDer().deserializeTo(search, q, none);
		assertEquals(new TodoListsVTodoQueryGwtSerDer().serialize(search()).toString(),
				new TodoListsVTodoQueryGwtSerDer().serialize(search).toString());

		JSONObject c = new JSONObject();
		VTodoChanges changes = new VTodoChanges();
		new VTodoChangesGwtSerDer().serializeTo(changes(), c, none);
		new VTodoChangesGwtSerDer().deserializeTo(changes, c, none);
		assertEquals(new VTodoChangesGwtSerDer().serialize(changes()).toString(),
				new VTodoChangesGwtSerDer().serialize(changes).toString());

		JSONObject m = new JSONObject();
		VTodoChanges.ItemModify modify = new VTodoChanges.ItemModify();
		serder.serializeTo(modify("m1", 3L), m, none);
		serder.deserializeTo(modify, m, none);
		assertEquals(serder.serialize(modify("m1", 3L)).toString(), serder.serialize(modify).toString());

		JSONObject a = new JSONObject();
		VTodoChanges.ItemAdd add = new VTodoChanges.ItemAdd();
		new VTodoChangesItemAddGwtSerDer().serializeTo(add("a1"), a, none);
		new VTodoChangesItemAddGwtSerDer().deserializeTo(add, a, none);
		assertEquals(new VTodoChangesItemAddGwtSerDer().serialize(add("a1")).toString(),
				new VTodoChangesItemAddGwtSerDer().serialize(add).toString());

		JSONObject d = new JSONObject();
		VTodoChanges.ItemDelete delete = new VTodoChanges.ItemDelete();
		new VTodoChangesItemDeleteGwtSerDer().serializeTo(delete("d1"), d, none);
		new VTodoChangesItemDeleteGwtSerDer().deserializeTo(delete, d, none);
		assertEquals(new VTodoChangesItemDeleteGwtSerDer().serialize(delete("d1")).toString(),
				new VTodoChangesItemDeleteGwtSerDer().serialize(delete).toString());
	}

	@SuppressWarnings("unchecked")
	public void testHarmlessMistakes() {
		GwtSerDer<?>[] all = { new TodoListsVTodoQueryGwtSerDer(), new VTodoChangesGwtSerDer(),
				new VTodoChangesItemAddGwtSerDer(), new VTodoChangesItemModifyGwtSerDer(),
				new VTodoChangesItemDeleteGwtSerDer() };
		for (GwtSerDer<?> serder : all) {
			assertNull(serder.deserialize(null));
			assertNull(serder.deserialize(new JSONArray()));
			assertNull(serder.deserialize(new JSONString("add")));
			assertNull(((GwtSerDer<Object>) serder).serialize(null));
		}

		VTodoChanges changes = new VTodoChangesGwtSerDer().deserialize(JSONParser.parseStrict("{\"add\":null}"));
		assertNull(changes.add);
		assertNull(changes.modify);
		assertEquals("{\"add\":null, \"modify\":null, \"delete\":null}",
				new VTodoChangesGwtSerDer().serialize(changes).toString());

		VTodoQuery q = new TodoListsVTodoQueryGwtSerDer()
				.deserialize(JSONParser.parseStrict("{\"vtodoQuery\":{\"from\":null}}")).vtodoQuery;
		assertEquals(0, q.from);
		assertFalse(q.escapeQuery);
		assertNull(q.query);
	}
}
