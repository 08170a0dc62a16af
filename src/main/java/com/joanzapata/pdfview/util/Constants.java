/*
 * Holds one shared int, 7 squared (49), computed when the interface initialises.
 */
package com.joanzapata.pdfview.util;

public interface Constants {

	int SEVEN_SQUARED = (int) Math.pow(7, 2);

}
