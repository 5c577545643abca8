/*
 * Four constants for the cache output format: an OSGB directory, an S3M directory, S3MB with
 * compressed content, and S3MBLOCK with compressed blocks and no directory tree. Their codes, 0 to
 * 3, are the ones VoxelGridCacheBuilder sends to and reads back from the native builder.
 */
package com.torrerio.data.processing;

public class VoxelGridCacheType extends com.torrerio.data.Enum {

    private VoxelGridCacheType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 使用此该种类型，制作OSGB文件目录，并保存体素元数据信息。
     */
    public static final VoxelGridCacheType OSGB = new VoxelGridCacheType(0, 0);

    /**
     * 创建S3M规范文件目录，并进行分类压缩存储（体素元数据单独文件夹进行存储。）
     *
     */
    public static final VoxelGridCacheType S3M = new VoxelGridCacheType(1, 1);

    /**
     * 同{@link VoxelGridCacheType#S3M}，但内容均进行压缩
     *
     */
    public static final VoxelGridCacheType S3MB = new VoxelGridCacheType(2, 2);

    /**
     * 同{@link VoxelGridCacheType#S3MB}，但压缩后的内容存储为数据块，不具备文件系统的目录结构。
     *
     */
    public static final VoxelGridCacheType S3MBLOCK = new VoxelGridCacheType(3, 3);

}
