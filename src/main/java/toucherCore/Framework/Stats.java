/*
 * Keeps the game's counters by name, each with an optional critical range. Choices add to these
 * values, and the subclass checks them to decide death and scores.
 */
package toucherCore.Framework;

import java.util.HashMap;

public class Stats extends HashMap<String, Stats.Stat>
{
	public class Stat
	{
		public int value;
		boolean critical;
		int criticalMin, criticalMax;
	}

	public void Clear()
	{
		clear();
	}

	/**
	 * The three unused flags are ignored, and adding an existing name replaces its stat.
	 */
	public void AddStat(String name, int value, boolean unused1, boolean critical, boolean unused3, boolean unused4, int criticalMin, int criticalMax)
	{
		Stat stat = new Stat();
		stat.value = value;
		stat.critical = critical;
		stat.criticalMin = criticalMin;
		stat.criticalMax = criticalMax;
		put(name, stat);
	}

	public Stat GetStat(String name)
	{
		return get(name);
	}

	/**
	 * The name must already be added, or get returns null and reading it throws. A critical stat
	 * with range 10 to 10 is in that state only at value 10.
	 */
	public boolean InCriticalState(String name)
	{
		Stat stat = get(name);
		return stat.critical && stat.value >= stat.criticalMin && stat.value <= stat.criticalMax;
	}
}
