/*
 * Carries the clip rectangle a render pass paints within; painters skip figures outside it.
 */
package app.diagram.render;

import org.eclipse.draw2d.geometry.Rectangle;

public class RenderContext {
	
	private final Rectangle clip;
	
	public RenderContext(Rectangle clip) {
		this.clip = clip;
	}
	
	public Rectangle getClip() {
		return clip;
	}
}
