package cn.bririrel.beans.dianying;

/**
 * Plain holder with private cat, name and link fields and no accessors.
 */
public class DyTabDateItem {
	private String cat;
	private String name;
	private String link;
}
