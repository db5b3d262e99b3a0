/*
 * Holds one Appearance per settings object, created with it and never replaced.
 */
package app.model.diagram;

public class DiagramSettings {
	
	private final Appearance appearance = new Appearance();
	
	public Appearance getAppearance() {
		return appearance;
	}
}
