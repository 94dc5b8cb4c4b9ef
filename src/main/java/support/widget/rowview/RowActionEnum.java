package support.widget.rowview;

/**
 * Actions a row passes to OnRowClickListener when clicked.
 */
public enum RowActionEnum {
    PHONE_LOGIN,//手机号登陆
    MY_FAV,//我的收藏的
    CAR_SERVER,//汽车服务
    EBike,
    COMMON_ADDRESS,//常用地址
    MERCHANT_VERIFICATION, //商家验证
    SHARE_APP,// 分享app
    ANNOUNCEMENT,//公告
    FEEDBACK,//反馈
    USERGUIDE,//用户引导
    OFFLINE_MAP,
    ABOUT_US; //关于我们
}
