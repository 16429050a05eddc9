package cn.bririrel.beans.dianying;

/**
 * Element type of DyTabBean's filter list, which nothing fills.
 */
public class DyFilterBean {
}
