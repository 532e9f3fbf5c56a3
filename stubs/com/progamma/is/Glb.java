// Stand-in for the form framework's global functions.
package com.progamma.is;

public class Glb {

	/** True when the class name carries its package. */
	public static boolean ClassWithPackage(Class<?> Cls) {
		return Cls.getName().indexOf('.') >= 0;
	}
}
