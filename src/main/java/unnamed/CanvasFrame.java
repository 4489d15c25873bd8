/*
 * Extends MainCanvas with public fields for content size, content offsets, frame count and
 * animation labels; the numbers start at zero.
 */
package unnamed;

public class CanvasFrame extends MainCanvas {

    // 获取内容宽度
    public int contentWidth = 0;

    // 获取内容高度
    public int contentHeight = 0;

    // 获取内容X偏移
    public int offsetX = 0;

    // 获取内容Y偏移
    public int offsetY = 0;

    // 获取帧数
    public int frameCount = 0;

    // 帧动画名称列表
    public String[] labels;

    // 设置帧索引
    public void setFrameIndex(int index) {

    }

}
