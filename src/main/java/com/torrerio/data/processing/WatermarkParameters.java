/*
 * Holds text or image watermark settings and renders them to a temporary PNG. generateImage
 * creates the temporary file, draws into it according to the type, pads it with transparent
 * margins derived from the spacings and size, then rescales it when both sides are small.
 * getTempPath exposes the file to package code, and deleteTempFile removes it. Both expect
 * generateImage to have run first.
 */
package com.torrerio.data.processing;

import com.torrerio.data.TextStyle;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

public class WatermarkParameters {

    public enum WatermarkType{
        TEXT,//文字水印
        IMAGE//图片水印
    }
    /**
     * 水印类型
     */
    private WatermarkType type = WatermarkType.TEXT;
    /**
     * 水印内容
     */
    private String text;
    /**
     * 文字水印样式
     */
    private TextStyle textStyle = new TextStyle();
    /**
     * 图片水印路径。
     */
    private String imagePath;
    /**
     * 透明度
     */
    private double opacity;
    /**
     * 旋转角度
     */
    private int angle;
    /**
     * 水平间距
     */
    private int horizontalSpacing;
    /**
     * 垂直间距
     */
    private int verticalSpacing;
    /**
     * 水印大小
     */
    private double size;

    /**
     * Null until generateImage runs. Each call replaces it with a new file, so deleteTempFile
     * removes only the most recent one.
     */
    private Path tempPath;

    /**
     * padImage reads the default spacings of 20 and the size of 30. drawTextImage ignores the font
     * height set here: it renders at a fixed 256 and reads only the font name and colour from the
     * style.
     */
    public WatermarkParameters() {
        this.textStyle.setFontHeight(1024);
        this.textStyle.setForeColor(Color.white);
        this.textStyle.setFontName("微软雅黑");
        this.opacity = 1;
        this.angle = 0;
        this.horizontalSpacing = 20;
        this.verticalSpacing = 20;
        this.size = 30;
    }

    public WatermarkType getType() {
        return type;
    }

    public void setType(WatermarkType type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    Path getTempPath() {
        return tempPath;
    }

    /**
     * 绘制文字水印
     */
    private void drawTextImage(String tempPath) throws IOException {
        // The exception is unchecked, so it escapes generateImage, whose catch handles only
        // IOException.
        if (this.type != WatermarkType.TEXT || this.text == null || this.text.isEmpty() || this.textStyle == null)
            throw new IllegalArgumentException("当前水印类型不是文字水印或文本为空");
        int fontSize = 256;
        Font oldFont = new Font(this.textStyle.getFontName(), Font.PLAIN, fontSize);
        // 测量字符串长度
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2dTmp = image.createGraphics();
        g2dTmp.setFont(oldFont);
        FontMetrics fm = g2dTmp.getFontMetrics();
        int fontWidth = fm.stringWidth(this.text);
        int fontHeight = fm.getHeight();
        // 水印图片
        int watermarkWidth = fontWidth;
        // The canvas is exactly the text's width and line height, so x comes out as 0. The
        // baseline y then equals the ascent: with height 300 and ascent 240, y = 0 / 2 + 240 =
        // 240.
        int watermarkHeight = fontHeight;
        BufferedImage inputImage = new BufferedImage(watermarkWidth, watermarkHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = inputImage.createGraphics();
        // 透明背景
        g2d.setComposite(AlphaComposite.Src);
        g2d.setColor(new Color(0, 0, 0, 0));
        g2d.fillRect(0, 0, watermarkWidth, watermarkHeight);
        // 绘画文字
        g2d.setFont(oldFont);
        g2d.setColor(textStyle.getForeColor());
        // 计算文本位置使其在图片的中央
        int x = (watermarkWidth - fontWidth) / 2;
        int y = (watermarkHeight - fontHeight) / 2 + fm.getAscent();
        g2d.drawString(this.text, x, y);
        g2d.dispose();
        // 保存图片到文件
        try {
            // Write failures here are only printed, unlike the image path, which rethrows them as
            // IOException.
            ImageIO.write(inputImage, "PNG", new File(tempPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制图片水印
     */
    private void drawImageWatermark(String tempPath) throws IOException {
        if (this.type != WatermarkType.IMAGE || this.imagePath == null || this.imagePath.isEmpty())
            throw new IllegalArgumentException("当前水印类型不是图片水印或文本为空");
        File inputImagePath = new File(this.imagePath);
        File outputImagePath = new File(tempPath);
        try {
            // 读取输入的图片
            BufferedImage inputImage = ImageIO.read(inputImagePath);
            // 创建一个新的 BufferedImage，以便保存结果
            BufferedImage resultImage = new BufferedImage(inputImage.getWidth(), inputImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
            // 获取 Graphics2D 对象，以便在 BufferedImage 上绘制
            Graphics2D g2d = resultImage.createGraphics();
            // 绘制原始图片
            g2d.drawImage(inputImage, 0, 0, null);
            g2d.dispose();
            // 保存结果图片到文件
            ImageIO.write(resultImage, "PNG", outputImagePath);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * 给图像边缘填充透明区域
     */
    private void padImage(String tempPath) {
        if (getVerticalSpacing() == 0 && getHorizontalSpacing() == 0) return;
        try {
            BufferedImage input = ImageIO.read(new File(tempPath));
            BufferedImage output;
            // resolution is pixels per size unit. A 300-pixel-high image with size 30 gives 10, so
            // a spacing of 20 adds 200 pixels in total, 100 on each side.
            double resolution = input.getHeight() / this.size;
            int width = (int) (resolution * getHorizontalSpacing()) / 2;
            int height = (int) (resolution * getVerticalSpacing()) / 2;
            // The output reuses the decoded image's pixel type so that the PNG keeps its alpha
            // channel.
            output = new BufferedImage(input.getWidth() + width * 2, input.getHeight() + height * 2, input.getType());
            Graphics2D g2d = output.createGraphics();
            g2d.setComposite(AlphaComposite.SrcOver); // 设置混合模式为 SrcOver，以保留原始图像的透明度
            g2d.setColor(new Color(0, 0, 0, 0)); // 设置透明背景
            g2d.fillRect(0, 0, output.getWidth(), output.getHeight()); // 填充透明背景
            g2d.drawImage(input, width, height, null);
            g2d.dispose();
            ImageIO.write(output, "png", new File(tempPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将宽高均小于2048的图像按比例缩放，使较短边为1024
     */
    private void resizeImage(String tempPath) {
        try {
            BufferedImage input = ImageIO.read(new File(tempPath));
            int w = input.getWidth(); //宽或高不小于2048时保持原样
            int h = input.getHeight();
            int max = 2048;
            int min = 1024;
            // Images are left as they are when either side is 2048 or more. Otherwise the shorter
            // side becomes 1024: a 400×200 image becomes 2048×1024, and a 100×300 image becomes
            // 1024×3072.
            if(h >= max || w >= max)
                return;
            if(h >= w){
                w = min;
                h = (int)(w * input.getHeight() / (double)input.getWidth());   //按原宽高比计算另一边
            }else{
                h = min;
                w = (int)(h * input.getWidth() / (double)input.getHeight());
            }
            BufferedImage output = new BufferedImage(w, h, input.getType());

            Graphics2D g2d = output.createGraphics();
            // Bilinear interpolation smooths both the upscaling and the downscaling done by
            // drawImage.
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            // 将输入图像绘制到输出图像上，并进行缩放
            g2d.drawImage(input, 0, 0, w, h, null);
            g2d.dispose();
            ImageIO.write(output, "png", new File(tempPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成图片，将水印写入到临时文件中。
     */
    void generateImage() {
        try {
            // The file gets a random UUID prefix in the default temporary directory, so repeated
            // calls never collide.
            tempPath = Files.createTempFile(UUID.randomUUID().toString(), ".png");
            switch (getType()) {
                case IMAGE:
                    drawImageWatermark(tempPath.toAbsolutePath().toString());
                    break;
                case TEXT:
                    drawTextImage(tempPath.toAbsolutePath().toString());
                    break;
            }
            // Padding comes before resizing, so the margins are scaled together with the
            // watermark.
            padImage(tempPath.toAbsolutePath().toString());
            resizeImage(tempPath.toAbsolutePath().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除临时文件
     */
    void deleteTempFile(){
        try {
            // A missing file or a failed delete is only printed, not reported to the caller.
            Files.delete(this.tempPath);
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
