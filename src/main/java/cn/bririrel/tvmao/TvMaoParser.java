/*
 * Declares an empty class with no fields or methods.
 */
package cn.bririrel.tvmao;

public class TvMaoParser {
}
