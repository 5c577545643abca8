/*
 * Wraps a native material object behind a long handle and moves colours, a name, a shininess
 * value, a texture path and texture pixels between Java and that object through MaterialNative
 * calls. Each getter and setter except the texture-pixel reader first checks that the handle is
 * non-zero and throws IllegalStateException once the material is disposed. Colours cross the
 * boundary as packed ARGB ints. The texture reader rebuilds a BufferedImage from raw BGR or BGRA
 * bytes and flips it vertically.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Material extends InternalHandleDisposable {

	public Material() {
		setHandle(MaterialNative.jni_New(), true);
	}

	public Material(Material material) {
		this(material, true);
	}

	/**
	 * The disposable flag is stored with the handle, so a subclass can create a copy whose
	 * dispose() throws UnsupportedOperationException instead of deleting the native object.
	 */
	protected Material(Material material, boolean disposable) {
		if (material == null) {
			String message = InternalResource.loadString("Material",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A source whose handle is already zero is refused before any native call, so jni_Clone
		// never sees a cleared handle.
		if (material.getHandle() == 0L) {
			String message = InternalResource.loadString("Material",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// jni_Clone gives this object its own native handle, so disposing the copy does not
			// delete the source's native object.
			setHandle(MaterialNative.jni_Clone(material.getHandle()), disposable);
			InternalHandleDisposable.makeSureNativeObjectLive(material);
			return;
		}
	}

	/**
	 * Returns whatever the native call reports, and makes no disposed-handle check before passing
	 * the handle on.
	 */
	public boolean toStreamFile(String streamFile) {
		return MaterialNative.jni_ToStreamFile(getHandle(), streamFile);
	}

	/**
	 * Adopts an existing native handle as disposable, so this object's dispose() will delete it.
	 */
	protected Material(long handle) {
		setHandle(handle, true);
	}

	/**
	 * Throws before touching the handle when the object was marked undisposable; otherwise a
	 * second call finds a zero handle and does nothing.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0L) {
			MaterialNative.jni_Delete(getHandle());
			// Clearing after the delete makes later getters and setters throw
			// IllegalStateException instead of reaching a freed handle.
			clearHandle();
		}
	}

	public Color getAmbient() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getAmbient",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			// The hasAlpha flag makes Color read the top byte of the int as alpha, so an alpha
			// written through a setter reads back unchanged.
			return new Color(MaterialNative.jni_GetAmbient(getHandle()), true);
		}
	}

	public void setAmbient(Color color) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setAmbient",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("setAmbient",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// getRGB packs alpha, red, green and blue into one int, the same layout the getters
			// decode.
			MaterialNative.jni_SetAmbient(getHandle(), color.getRGB());
			return;
		}
	}

	public Color getDiffuse() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getDiffuse",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			return new Color(MaterialNative.jni_GetDiffuse(getHandle()), true);
		}
	}

	public void setDiffuse(Color color) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setDiffuse",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("setDiffuse",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			MaterialNative.jni_SetDiffuse(getHandle(), color.getRGB());
			return;
		}
	}

	public Color getSpecular() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getSpecular",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			return new Color(MaterialNative.jni_GetSpecular(getHandle()), true);
		}
	}

	public void setSpecular(Color color) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setSpecular",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("setSpecular",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			MaterialNative.jni_SetSpecular(getHandle(), color.getRGB());
			return;
		}
	}

	public Color getEmission() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getEmission",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			return new Color(MaterialNative.jni_GetEmission(getHandle()), true);
		}
	}

	public void setEmission(Color color) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setEmission",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("setEmission",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			MaterialNative.jni_SetEmission(getHandle(), color.getRGB());
			return;
		}
	}

	public String getName() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getName()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			return MaterialNative.jni_GetName(getHandle());
		}
	}

	public void setName(String name) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setName(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (name == null) {
			String message = InternalResource.loadString("setName",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			MaterialNative.jni_SetName(getHandle(), name);
			return;
		}
	}

	public double getShininess() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getCameraDistanceZ()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			return MaterialNative.jni_GetShininess(getHandle());
		}
	}

	/**
	 * Any double is passed through; no range is enforced here.
	 */
	public void setShininess(double value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString(
					"setCameraDistanceZ(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			MaterialNative.jni_SetShininess(getHandle(), value);
			return;
		}
	}

	public String getTextureFile() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getTgetTextureFile()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} else {
			return MaterialNative.jni_GetTextureFile(getHandle());
		}
	}

	public void setTextureFile(String textureFile) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString(
					"setTgetTextureFile(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textureFile == null) {
			String message = InternalResource.loadString("setTgetTextureFile",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			MaterialNative.jni_SetTextureFile(getHandle(), textureFile);
			return;
		}
	}

	/**
	 * Unlike the other getters, this returns null on a disposed handle instead of throwing, and
	 * also returns null when the native side gives no bytes or a width or height of zero or less.
	 */
	public BufferedImage getTextureData() {
		BufferedImage image = null;
		if (getHandle() != 0L) {
			// receives width, height and channel count
			int info[] = new int[3];
			byte data[] = MaterialNative.jni_GetTextureData(getHandle(), info);
			BufferedImage sourceImage = null;
			int width = info[0];
			int height = info[1];
			int channels = info[2];
			if (data != null && width > 0 && height > 0) {
				// Only a count of exactly 3 gives an opaque image; any other count is read as four
				// bytes per pixel with alpha.
				if (channels == 3) {
					sourceImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				} else {
					sourceImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				}
				for (int row = 0; row < height; row++) {
					for (int column = 0; column < width; column++) {
						int rgb = 0;
						// Rows are packed with no padding, so for width 4 and 3 channels, row 2,
						// column 1 starts at 2*4*3 + 1*3 = 27, with blue at 27, green at 28 and
						// red at 29.
						int offset = row * width * channels + column * channels;
						// pixels are stored as BGR or BGRA
						if (channels == 3) {
							int red = data[offset + 2] & 0xff;
							int green = data[offset + 1] & 0xff;
							int blue = data[offset + 0] & 0xff;
							// Three-channel pixels carry no alpha byte, so each one is made fully
							// opaque.
							int alpha = 255;
							rgb = (new Color(red, green, blue, alpha)).getRGB();
						} else {
							int alpha = data[offset + 3] & 0xff;
							int red = data[offset + 2] & 0xff;
							int green = data[offset + 1] & 0xff;
							int blue = data[offset + 0] & 0xff;
							rgb = (new Color(red, green, blue, alpha)).getRGB();
						}
						// setRGB takes a packed ARGB int and converts it to the image's own pixel
						// format.
						sourceImage.setRGB(column, row, rgb);
					}

				}

				// The target has the same size as the pixel buffer; its type argument is taken
				// from the source colour model's transparency value.
				image = new BufferedImage(width, height, sourceImage
						.getColorModel().getTransparency());
				// Both x ranges in the call below run from width down to 0, so columns keep their
				// order. Source y from 0 to height maps to destination y from height to 0, so the
				// first buffer row ends up at the bottom.
				Graphics2D g2d = image.createGraphics();
				// copies the rows in reverse order
				g2d.drawImage(sourceImage, width, height, 0, 0, width, 0, 0, height, null);
				// Releases the graphics context once the single draw is done; the returned image
				// stays valid.
				g2d.dispose();
			} else {
				// With no data or an empty size nothing is drawn, and the caller gets null rather
				// than an empty image.
				image = null;
			}
		} else {
			image = null;
		}
		return image;
	}
}
