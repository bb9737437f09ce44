/*
 * Decodes a whole GIF up front into one full-screen bitmap per frame, each paired with its end
 * time in milliseconds (delays in hundredths times 10, 0 when a frame has no control block).
 * setTime only records the time, and draw picks the first frame whose end time has not yet passed,
 * holding the last frame beyond the end.
 */
package com.zalviro.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

/**
 * Stand-in for the host's GIF decoder: under Robolectric android.graphics.Movie has no native code,
 * so this shadow decodes the GIF with javax.imageio. Each frame is drawn over the ones before it,
 * and a frame shows until the sum of the delays up to it has passed.
 */
@Implements(Movie.class)
public class ShadowMovie {
	private final List<Bitmap> frames = new ArrayList<Bitmap>();
	private final List<Integer> frameEnds = new ArrayList<Integer>();
	private int width, height, time;

	@Implementation
	protected static Movie decodeStream(InputStream is) {
		try {
			ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
			reader.setInput(ImageIO.createImageInputStream(is));
			int count = reader.getNumImages(true);
			IIOMetadataNode screen = node(reader.getStreamMetadata(), "LogicalScreenDescriptor");
			if (count < 1 || screen == null) {
				return null;
			}
			Movie movie = Shadow.newInstance(Movie.class, new Class<?>[] {long.class}, new Object[] {1L});
			ShadowMovie shadow = Shadow.extract(movie);
			shadow.width = Integer.parseInt(screen.getAttribute("logicalScreenWidth"));
			shadow.height = Integer.parseInt(screen.getAttribute("logicalScreenHeight"));
			BufferedImage screenImage = new BufferedImage(shadow.width, shadow.height, BufferedImage.TYPE_INT_ARGB);
			int end = 0;
			for (int i = 0; i < count; i++) {
				IIOMetadata meta = reader.getImageMetadata(i);
				IIOMetadataNode place = node(meta, "ImageDescriptor");
				IIOMetadataNode control = node(meta, "GraphicControlExtension");
				screenImage.getGraphics().drawImage(reader.read(i), Integer.parseInt(place.getAttribute("imageLeftPosition")),
						Integer.parseInt(place.getAttribute("imageTopPosition")), null);
				end += control == null ? 0 : 10 * Integer.parseInt(control.getAttribute("delayTime"));
				int[] pixels = screenImage.getRGB(0, 0, shadow.width, shadow.height, null, 0, shadow.width);
				shadow.frames.add(Bitmap.createBitmap(pixels, shadow.width, shadow.height, Bitmap.Config.ARGB_8888));
				shadow.frameEnds.add(end);
			}
			return movie;
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private static IIOMetadataNode node(IIOMetadata meta, String name) {
		if (meta == null) {
			return null;
		}
		IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(meta.getNativeMetadataFormatName());
		return (IIOMetadataNode) root.getElementsByTagName(name).item(0);
	}

	private int frameAt(int at) {
		int i = 0;
		while (i < frames.size() - 1 && at >= frameEnds.get(i)) {
			i++;
		}
		return i;
	}

	@Implementation
	protected int width() {
		return width;
	}

	@Implementation
	protected int height() {
		return height;
	}

	@Implementation
	protected int duration() {
		return frameEnds.get(frameEnds.size() - 1);
	}

	@Implementation
	protected boolean setTime(int relativeMilliseconds) {
		boolean changed = frameAt(relativeMilliseconds) != frameAt(time);
		time = relativeMilliseconds;
		return changed;
	}

	@Implementation
	protected void draw(Canvas canvas, float x, float y) {
		canvas.drawBitmap(frames.get(frameAt(time)), x, y, null);
	}
}
