package crypto.digest;

/**
 * 摘要接口
 */
public interface Digest {

    /**
     * 算法名称
     */
    String getAlgorithmName();

    /**
     * 摘要大小
     */
    int getDigestSize();

    /**
     * 写入
     */
    void update(byte in);

    /**
     * 更新
     */
    void update(byte[] in, int inOff, int len);

    /**
     * 完成摘要并写出结果
     */
    int doFinal(int idx, byte[] out);
}
