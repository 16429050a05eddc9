package cn.bririrel.beans;

/**
 * Common parent of the live and EPG beans.
 */
public class BaseBean {
}
