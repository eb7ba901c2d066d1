/*
 * Holds one to-do; percent is a boxed Integer, so absence stays null.
 */
package net.ixralia.todolist.api;

import net.ixralia.core.api.date.BmDateTime;

public class VTodo {

	public BmDateTime due;
	public Integer percent;
	public BmDateTime completed;
	public String uid;
}
