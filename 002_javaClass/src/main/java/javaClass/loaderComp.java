/*
 * Minimal AWT Component holding a myMediaLoader, so its MediaTracker has a component.
 */
package javaClass;

import java.awt.Component;

class loaderComp extends Component {
	private final myMediaLoader owner;

	loaderComp(myMediaLoader loader){
		owner = loader;
	}
}
