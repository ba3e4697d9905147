/*
 * Holds, in public fields, a list of areas, the first row position of each section and the section
 * titles.
 */
package cn.valleria.random.model.handler;

import cn.valleria.random.model.entity.Area;

import java.util.List;

public class AreaTableLoadResult {

	public List<Area> loadedAreas;
	public List<Integer> loadedSectionFirstRowPositions;
	public String[] loadedSectionTitles;
}
