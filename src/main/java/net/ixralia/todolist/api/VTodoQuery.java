/*
 * Search fields; from, size and escapeQuery are primitives, so absent JSON reads as zero or false.
 */
package net.ixralia.todolist.api;

import net.ixralia.core.api.date.BmDateTime;

public class VTodoQuery {

	public int from;
	public int size;
	public String query;
	public boolean escapeQuery;
	public String todoUid;
	public BmDateTime dateMin;
	public BmDateTime dateMax;
}
