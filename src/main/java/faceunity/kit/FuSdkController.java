/*
 * Wraps static calls into the native face-effects SDK so that each parameter write is logged at
 * debug level before the call and at info level with the returned result after it. A static table
 * maps the SDK's system error codes to readable Chinese descriptions, and checkLastError reads the
 * current error code and looks it up there. The class holds no instance state, and every member is
 * static.
 */
package faceunity.kit;

import com.faceunity.wrapper.faceunity;

import com.faceunity.core.utils.FULogger;

import lorvatec.SlimParamMap;

import java.util.Arrays;

/**
 * SDK接口再封装，记录参数设置日志
 */

public abstract class FuSdkController
{

    /**
     * Filled once by the static block below and read by checkLastError; its keys are SDK error
     * codes 1 through 22 plus 256 and 512.
     */
    public static final SlimParamMap ERROR_MESSAGES;

    static
    {
        var eMap = new SlimParamMap(2);
        eMap.put(1, "随机种子生成失败");
        eMap.put(2, "机构证书解析失败");
        eMap.put(3, "鉴权服务器连接失败");
        eMap.put(4, "加密连接配置失败");
        eMap.put(5, "客户证书解析失败");
        eMap.put(6, "客户密钥解析失败");
        eMap.put(7, "建立加密连接失败");
        eMap.put(8, "设置鉴权服务器地址失败");
        eMap.put(9, "加密连接握手失败");
        eMap.put(10, "加密连接验证失败");
        eMap.put(11, "请求发送失败");
        eMap.put(12, "响应接收失败");
        eMap.put(13, "异常鉴权响应");
        eMap.put(14, "证书权限信息不完整");
        eMap.put(15, "鉴权功能未初始化");
        eMap.put(16, "创建鉴权线程失败");
        eMap.put(17, "鉴权数据被拒绝");
        eMap.put(18, "无鉴权数据");
        eMap.put(19, "异常鉴权数据");
        eMap.put(20, "证书过期");
        eMap.put(21, "无效证书");
        eMap.put(22, "系统数据解析失败");
        eMap.put(256, "加载了非正式道具包（debug版道具）");
        eMap.put(512, "运行平台被证书禁止");
        ERROR_MESSAGES = eMap;
    }

    public static void checkLastError()
    {
        // Only a nonzero code leads to the string and table lookups.
        var code = faceunity.fuGetSystemError();
        if (code != 0)
        {
            var info = faceunity.fuGetSystemErrorString(code);
            ERROR_MESSAGES.get(Integer.valueOf(code));
        }
    }

    public static void setItemParam(int item, String name, double value)
    {
        FULogger.d("KIT_SDKController", "fuItemSetParam   " + "item: " + item + "    name:" + name + "   value:" + value);
        // The SDK's result code goes only to the log; the method returns nothing.
        var res = faceunity.fuItemSetParam(item, name, value);
        FULogger.i("KIT_SDKController", "fuItemSetParam   " + "item: " + item + "    name:" + name + "   value:" + value + "    res:" + res);
    }

    public static void setItemStringParam(int item, String name, String value)
    {
        FULogger.d("KIT_SDKController", "fuItemSetParam   " + "item:" + item + "    name:" + name + "   value:" + value);
        var res = faceunity.fuItemSetParam(item, name, value);
        FULogger.i("KIT_SDKController", "fuItemSetParam   " + "item:" + item + "    name:" + name + "   value:" + value + "    res:" + res);
    }

    public static void setItemArrayParam(int item, String name, double[] values)
    {
        FULogger.d("KIT_SDKController", "fuItemSetParam   " + "item: " + item + "    name:" + name + "   value:" + Arrays.toString(values));
        var res = faceunity.fuItemSetParam(item, name, values);
        FULogger.i("KIT_SDKController", "fuItemSetParam   " + "item: " + item + "    name:" + name + "   value:" + Arrays.toString(values) + "    res:" + res);
    }

    public static void setDefaultRotationMode(int rotationMode)
    {
        // The remark multiplies the mode by 90, so mode 3 is logged as 270度.
        FULogger.d("KIT_SDKController", "fuSetDefaultRotationMode  " + "rotationMode:" + rotationMode + "   remark:" + (90 * rotationMode) + "度");
        faceunity.fuSetDefaultRotationMode(rotationMode);
    }
}
