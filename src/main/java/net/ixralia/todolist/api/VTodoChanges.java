/*
 * Three lists of change entries, each keyed by uid. Only modify entries carry a version, and
 * delete entries carry no value. sendNotification is primitive and defaults to false.
 */
package net.ixralia.todolist.api;

import java.util.List;

/**
 * A batch of changes to a to-do list.
 */
public class VTodoChanges {

	public List<ItemAdd> add;
	public List<ItemModify> modify;
	public List<ItemDelete> delete;

	public static class ItemAdd {
		public String uid;
		public VTodo value;
		public boolean sendNotification;
	}

	public static class ItemModify {
		public String uid;
		public Long version;
		public VTodo value;
		public boolean sendNotification;
	}

	public static class ItemDelete {
		public String uid;
		public boolean sendNotification;
	}
}
