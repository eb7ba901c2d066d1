/*
 * Round-trip tests for the to-do serders, run as a GWTTestCase in the same module as the overlays.
 * The search() and changes() fixtures set every field to a non-default value, so a field lost on
 * either side fails an assertion, and JsOverlayTest reuses both fixtures. Most round trips pass
 * through text via reparse, so they also cover what toString and parseStrict keep. Other tests
 * cover single change entries, the partial overloads that skip named keys, and null, wrong-type
 * and missing input.
 */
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
		// true differs from the primitive default, so a round trip that dropped this key would
		// read back false.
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

	/**
	 * Goes through the text form, so the test also covers what toString emits and what parseStrict
	 * accepts, not only the in-memory JSON tree.
	 */
	static JSONValue reparse(JSONValue json) {
		return JSONParser.parseStrict(json.toString());
	}

	/**
	 * VTodo defines no equals, so its four fields are compared one by one, with percent compared
	 * as a boxed Integer.
	 */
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
		// The list must come back equal element by element, in the original order.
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
		// Two adds check that list order survives: index 0 holds a1 and index 1 holds a2.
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
		VTodoChangesItemAddGwtSerDer a = new VTodoChangesItemAddGwtSerDer();
		String json = a.serialize(add("a1")).toString();
		assertTrue(json.contains("\"uid\":\"a1\"") && json.contains("\"sendNotification\":true"));
		// Serializing what was read must give identical text, which catches a key dropped or
		// renamed in either direction.
		assertEquals(json, a.serialize(a.deserialize(JSONParser.parseStrict(json))).toString());

		VTodoChangesItemModifyGwtSerDer m = new VTodoChangesItemModifyGwtSerDer();
		json = m.serialize(modify("m1", 3L)).toString();
		assertTrue(json.contains("\"version\":3") && json.contains("\"percent\":50"));
		assertEquals(json, m.serialize(m.deserialize(JSONParser.parseStrict(json))).toString());

		VTodoChangesItemDeleteGwtSerDer d = new VTodoChangesItemDeleteGwtSerDer();
		json = d.serialize(delete("d1")).toString();
		// The exact string fixes the key order, uid before sendNotification, and the
		// comma-and-space separator that JSONObject.toString writes.
		assertEquals("{\"uid\":\"d1\", \"sendNotification\":true}", json);
		assertEquals(json, d.serialize(d.deserialize(JSONParser.parseStrict(json))).toString());
	}

	public void testPartialConversion() {
		VTodoChangesItemModifyGwtSerDer serder = new VTodoChangesItemModifyGwtSerDer();
		// propertiesToIgnore hands out a new set on each call: adding to it leaves the serder's
		// own set empty, as the next assertion checks.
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

		// The two-argument overload skips nothing, so fields whose keys are absent from json are
		// reset to null.
		serder.deserializeTo(ret, json);
		assertNull(ret.version);
		assertNull(ret.value);

		// Each serder's partial overloads, with every key ignored and with none: nothing is written
		// or read, or all is as with the full ones.
		Set<String> none = new HashSet<String>();
		TodoListsVTodoQueryGwtSerDer s = new TodoListsVTodoQueryGwtSerDer();
		JSONObject full = s.serialize(search()).isObject();
		JSONObject out = new JSONObject();
		TodoListsVTodoQuery search = new TodoListsVTodoQuery();
		s.serializeTo(search(), out, full.keySet());
		s.deserializeTo(search, full, full.keySet());
		// Each assertion joins two results into one string, the written output first and the
		// re-serialized target second, so a single comparison checks both directions.
		assertEquals("{}" + s.serialize(new TodoListsVTodoQuery()), out.toString() + s.serialize(search));
		// out is reused: it is still empty after the all-ignored call, so here it receives every
		// key.
		s.serializeTo(search(), out, none);
		s.deserializeTo(search, full, none);
		assertEquals(full.toString() + full, out.toString() + s.serialize(search));

		VTodoChangesGwtSerDer c = new VTodoChangesGwtSerDer();
		full = c.serialize(changes()).isObject();
		out = new JSONObject();
		VTodoChanges changes = new VTodoChanges();
		c.serializeTo(changes(), out, full.keySet());
		c.deserializeTo(changes, full, full.keySet());
		assertEquals("{}" + c.serialize(new VTodoChanges()), out.toString() + c.serialize(changes));
		c.serializeTo(changes(), out, none);
		c.deserializeTo(changes, full, none);
		assertEquals(full.toString() + full, out.toString() + c.serialize(changes));

		VTodoChangesItemAddGwtSerDer a = new VTodoChangesItemAddGwtSerDer();
		full = a.serialize(add("a1")).isObject();
		out = new JSONObject();
		VTodoChanges.ItemAdd add = new VTodoChanges.ItemAdd();
		a.serializeTo(add("a1"), out, full.keySet());
		a.deserializeTo(add, full, full.keySet());
		assertEquals("{}" + a.serialize(new VTodoChanges.ItemAdd()), out.toString() + a.serialize(add));
		a.serializeTo(add("a1"), out, none);
		a.deserializeTo(add, full, none);
		assertEquals(full.toString() + full, out.toString() + a.serialize(add));

		full = serder.serialize(modify("m1", 3L)).isObject();
		out = new JSONObject();
		VTodoChanges.ItemModify modify = new VTodoChanges.ItemModify();
		serder.serializeTo(modify("m1", 3L), out, full.keySet());
		serder.deserializeTo(modify, full, full.keySet());
		assertEquals("{}" + serder.serialize(new VTodoChanges.ItemModify()), out.toString() + serder.serialize(modify));
		serder.serializeTo(modify("m1", 3L), out, none);
		serder.deserializeTo(modify, full, none);
		assertEquals(full.toString() + full, out.toString() + serder.serialize(modify));

		VTodoChangesItemDeleteGwtSerDer d = new VTodoChangesItemDeleteGwtSerDer();
		full = d.serialize(delete("d1")).isObject();
		out = new JSONObject();
		VTodoChanges.ItemDelete delete = new VTodoChanges.ItemDelete();
		d.serializeTo(delete("d1"), out, full.keySet());
		d.deserializeTo(delete, full, full.keySet());
		assertEquals("{}" + d.serialize(new VTodoChanges.ItemDelete()), out.toString() + d.serialize(delete));
		d.serializeTo(delete("d1"), out, none);
		d.deserializeTo(delete, full, none);
		assertEquals(full.toString() + full, out.toString() + d.serialize(delete));
	}

	@SuppressWarnings("unchecked")
	public void testHarmlessMistakes() {
		GwtSerDer<?>[] all = { new TodoListsVTodoQueryGwtSerDer(), new VTodoChangesGwtSerDer(),
				new VTodoChangesItemAddGwtSerDer(), new VTodoChangesItemModifyGwtSerDer(),
				new VTodoChangesItemDeleteGwtSerDer() };
		// The five object serders share the same guard: null, an array or a string gives null, and
		// serializing null gives Java null rather than JSONNull.
		for (GwtSerDer<?> serder : all) {
			assertNull(serder.deserialize(null));
			assertNull(serder.deserialize(new JSONArray()));
			assertNull(serder.deserialize(new JSONString("add")));
			// Casting to GwtSerDer<Object> lets null be passed whatever the type argument, and
			// this cast is what needs the unchecked suppression.
			assertNull(((GwtSerDer<Object>) serder).serialize(null));
		}

		// The test expects an explicit JSON null and a missing key to read the same way, both
		// leaving the list null.
		VTodoChanges changes = new VTodoChangesGwtSerDer().deserialize(JSONParser.parseStrict("{\"add\":null}"));
		assertNull(changes.add);
		assertNull(changes.modify);
		// Writing back emits all three keys, with JSONNull for the null lists, so absent and null
		// input both come out as null.
		assertEquals("{\"add\":null, \"modify\":null, \"delete\":null}",
				new VTodoChangesGwtSerDer().serialize(changes).toString());

		// from:null reads as 0 through INT, the missing escapeQuery as false through BOOLEAN, and
		// the missing query as null.
		VTodoQuery q = new TodoListsVTodoQueryGwtSerDer()
				.deserialize(JSONParser.parseStrict("{\"vtodoQuery\":{\"from\":null}}")).vtodoQuery;
		assertEquals(0, q.from);
		assertFalse(q.escapeQuery);
		assertNull(q.query);
	}
}
