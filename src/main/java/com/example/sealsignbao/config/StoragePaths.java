/*
 * Storage locations for the app's files and photos. Every entry except externalStorageRoot starts
 * with a slash and has no root of its own, so each reads as a path below a base directory such as
 * externalStorageRoot.
 */
package com.example.sealsignbao.config;

import android.os.Environment;

/**
 * 保存基础路径
 */
public class StoragePaths {

    /**
     * Resolved once when the class loads; concatenating with an empty string turns the directory
     * into its path text.
     */
    public static String externalStorageRoot=Environment.getExternalStorageDirectory()+"";
    //签署文件存储
    public static String sealSignFileDir="/sealsignbao/file";
    //印签宝照片目录
    public static String dcimSealSignDir="/DCIM/sealsignbao";
    //证照夹照片目录
    public static String dcimXixinAccountDir="/DCIM/xixinaccount";
    //wifi文件存储根目录
    public static String wifiFileDir="/sealsignbao/wifi_file";
    //印签宝sd卡根目录
    public static String sealSignBaseDir="/sealsignbao";
    //照片sd卡目录
    public static String dcimDir="/DCIM";
    //下载根目录
    public static String downloadDir="/sealsignbao/download";
    //合同存储目录
    public static String contractDir="/sealsignbao/contract";

}
