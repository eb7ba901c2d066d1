package net.ixralia.todolist.api;

import java.util.List;

/**
 * A search over several to-do lists: the owner, the lists' containers and the query.
 */
public class TodoListsVTodoQuery {

	public String owner;
	public List<String> containers;
	public VTodoQuery vtodoQuery;
}
