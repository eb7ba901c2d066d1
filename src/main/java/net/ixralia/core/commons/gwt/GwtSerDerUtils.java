/*
 * Provides the field converters that the object serders call once per key, plus ListSerDer, which
 * applies an item converter to each array element in order. INT builds on INTEGER, and every
 * constant holds no state, so the static instances are shared.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The field serders. A missing key arrives as null and a JSON null as JSONNull: both give null,
 * but false for BOOLEAN and 0 for INT, which feed primitive fields. A null value is written as
 * JSONNull.
 */
public class GwtSerDerUtils {

	/**
	 * Only a JSON string counts: a number such as 5 reads as null, not as the text 5.
	 */
	public static final GwtSerDer<String> STRING = new GwtSerDer<String>() {
		public String deserialize(JSONValue value) {
			JSONString s = value == null ? null : value.isString();
			return s == null ? null : s.stringValue();
		}

		public JSONValue serialize(String value) {
			return value == null ? JSONNull.getInstance() : new JSONString(value);
		}
	};

	public static final GwtSerDer<Boolean> BOOLEAN = new GwtSerDer<Boolean>() {
		public Boolean deserialize(JSONValue value) {
			JSONBoolean b = value == null ? null : value.isBoolean();
			// A string "true" or a number is not a JSONBoolean, so it reads as false.
			return b != null && b.booleanValue();
		}

		public JSONValue serialize(Boolean value) {
			return value == null ? JSONNull.getInstance() : JSONBoolean.getInstance(value);
		}
	};

	public static final GwtSerDer<Long> LONG = new GwtSerDer<Long>() {
		public Long deserialize(JSONValue value) {
			JSONNumber n = value == null ? null : value.isNumber();
			// Numbers arrive as doubles and the cast truncates toward zero, e.g. 7.9 reads as 7.
			return n == null ? null : (long) n.doubleValue();
		}

		public JSONValue serialize(Long value) {
			return value == null ? JSONNull.getInstance() : new JSONNumber(value);
		}
	};

	public static final GwtSerDer<Integer> INTEGER = new GwtSerDer<Integer>() {
		public Integer deserialize(JSONValue value) {
			JSONNumber n = value == null ? null : value.isNumber();
			return n == null ? null : (int) n.doubleValue();
		}

		public JSONValue serialize(Integer value) {
			return value == null ? JSONNull.getInstance() : new JSONNumber(value);
		}
	};

	/**
	 * Used for primitive int fields, which cannot hold null; writing delegates to INTEGER
	 * unchanged.
	 */
	public static final GwtSerDer<Integer> INT = new GwtSerDer<Integer>() {
		public Integer deserialize(JSONValue value) {
			Integer i = INTEGER.deserialize(value);
			return i == null ? 0 : i;
		}

		public JSONValue serialize(Integer value) {
			return INTEGER.serialize(value);
		}
	};

	public static class ListSerDer<T> implements GwtSerDer<List<T>> {

		private final GwtSerDer<T> itemSerDer;

		public ListSerDer(GwtSerDer<T> itemSerDer) {
			this.itemSerDer = itemSerDer;
		}

		/**
		 * Each element goes through the item serder, so an unreadable element becomes a null entry
		 * and the size is kept, e.g. ["a",1] with STRING gives a list of a and null.
		 */
		public List<T> deserialize(JSONValue value) {
			JSONArray array = value == null ? null : value.isArray();
			if (array == null) {
				return null;
			}
			List<T> ret = new ArrayList<T>(array.size());
			for (int i = 0; i < array.size(); i++) {
				ret.add(itemSerDer.deserialize(array.get(i)));
			}
			return ret;
		}

		public JSONValue serialize(List<T> value) {
			// A null list is written as JSONNull, whereas the object serders return Java null for
			// null input.
			if (value == null) {
				return JSONNull.getInstance();
			}
			JSONArray ret = new JSONArray();
			for (int i = 0; i < value.size(); i++) {
				ret.set(i, itemSerDer.serialize(value.get(i)));
			}
			return ret;
		}
	}
}
