package cn.bririrel.adapter.dianying;

/**
 * The type of GkkDetailActivity's unused filter adapter field.
 */
public class DyFilterAdapter {
}
