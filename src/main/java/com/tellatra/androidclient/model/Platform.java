/*
 * Service platforms with numeric codes; fromCode maps a code back to its constant.
 */
package com.tellatra.androidclient.model;

public enum Platform {
    Sina(1),
    Tencent(2),
    Renren(3),
    Douban(4),
    TechBlog(5),
    SinaNews(6),
    SystemNews(1000),
    Unknow(2000);
    
    private int code;
    
    private Platform(int code){
	this.code = code;
    }
    
    public static Platform fromCode(int code){
	switch(code){
	case 1:
	    return Sina;
	case 2:
	    return Tencent;
	case 3:
	    return Renren;
	case 4:
	    return Douban;
	case 5:
	    return TechBlog;
	case 6:
	    return SinaNews;
	case 1000:
	    return SystemNews;
	// Any unlisted code, such as 7 or 2000 itself, falls through to Unknow.
	default:
	    return Unknow;
	}
    }
   
}
