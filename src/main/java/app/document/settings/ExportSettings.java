/*
 * Holds the diagram settings an export uses; each instance creates its own DiagramSettings.
 */
package app.document.settings;

import app.model.diagram.DiagramSettings;

public class ExportSettings {
	
	private final DiagramSettings diagramSettings = new DiagramSettings();
	
	public DiagramSettings getDiagramSettings() {
		return diagramSettings;
	}
}
