// Stand-in for the game's HUD draw context, drawing into an image that can be saved as PNG.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;

public final class class_332 {
	public final BufferedImage image;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public int method_51421() {
		return image.getWidth();
	}

	public int method_51443() {
		return image.getHeight();
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	/** Fills a rectangle through the current matrix; the stand-in writes its colour without blending. */
	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		Graphics2D graphics = image.createGraphics();
		graphics.setTransform(new AffineTransform(matrices.get(new float[6])));
		graphics.setComposite(AlphaComposite.Src);
		graphics.setColor(new Color(argb, true));
		// Reversed corners give a negative size and draw nothing here, while the game's fill swaps
		// them first.
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
		graphics.dispose();
	}
}
