package net.ixralia.core.api.date;

/**
 * A date-time as its ISO-8601 text, e.g. 2026-12-24T09:00:00Z or 2026-12-24.
 */
public class BmDateTime {

	public String iso8601;
}
