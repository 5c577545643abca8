/*
 * Holds the options for upgrading S3M data: texture compression type, mesh compression type and
 * target S3M version. It is a plain Java object with no native handle. Options that are never set
 * keep the defaults given where the fields are declared.
 */
package com.torrerio.data.processing;

import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.S3MVersion;

/**
 * S3M升级参数类
 */
public class UpgradeS3MParameters {
    /**
	 *构造函数
	 */
    public UpgradeS3MParameters() {

    }

    /**
	 *获取纹理压缩类型
	 */
    public CompressedTextureType getCompressedTextureType() {
        return this.compressedTextureType;
    }

    /**
	 *设置纹理压缩类型，默认不进行纹理压缩
	 */
    public void setCompressedTextureType(CompressedTextureType compressedTextureType) {
        // No null check is made, so passing null replaces the NONE default.
        this.compressedTextureType = compressedTextureType;
    }

    /**
	 *获取模型压缩类型
	 */
    public MeshCompressType getMeshCompressType() {
        return this.meshCompressType;
    }

    /**
	 *设置模型压缩类型，默认不压缩模型
	 */
    public void setMeshCompressType(MeshCompressType meshCompressType) {
        this.meshCompressType = meshCompressType;
    }

    /**
	 *获取要升级到的S3M版本
	 */
    public S3MVersion getS3MVersion() {
        return this.s3mVersion;
    }

    /**
	 *设置要升级到的S3M版本，默认为S3M3.0
	 */
    public void setS3MVersion(S3MVersion version) {
        this.s3mVersion = version;
    }

    // 纹理压缩类型
    private CompressedTextureType compressedTextureType = CompressedTextureType.NONE;

    // 模型压缩类型
    private MeshCompressType meshCompressType = MeshCompressType.NONE;

    // S3M版本
    private S3MVersion s3mVersion = S3MVersion.VERSION_30;
}
