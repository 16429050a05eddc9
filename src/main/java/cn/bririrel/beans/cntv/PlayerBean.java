/*
 * Declares an empty type with no fields or methods.
 */
package cn.bririrel.beans.cntv;

public class PlayerBean {
}
