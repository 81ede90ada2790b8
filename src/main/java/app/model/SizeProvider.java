/*
 * Six no-argument integer getters that implementers must all supply.
 */
package app.model;

public interface SizeProvider {

    int getBase();

    int getCodeZero();

    int getGap();

    int getStart();

    int getLimitZero();

    int getZoom();
}
