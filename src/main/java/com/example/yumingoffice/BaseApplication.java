/*
 * Sets up process-wide services when the app process starts, and holds shared state that screens
 * read and write through static fields. The system calls attachBaseContext first, which installs
 * MultiDex, and then onCreate. onCreate records the singleton and starts push, analytics, image
 * loading, cryptography, preferences, location and map services. It then fills the static pick
 * lists and creates storage directories, and outside the test environment it routes Glide network
 * loads through a certificate-bound OkHttp client. Static fields stay until the process ends. The
 * activity list kept here lets callers finish every tracked screen in one call.
 */
package com.example.yumingoffice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.view.WindowManager.LayoutParams;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.example.onlyrunone.onlybean.RoleBean;
import com.example.onlyrunone.utils.PreferenceUtils;
import com.example.sealsignbao.bean.SignFormBean1;
import com.example.sealsignbao.bean.SignFormBean2;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.xixincontract.bean.ContractReqData;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.yumingoffice.baen.ApplyBean;
import com.example.yumingoffice.baen.ApproveBean;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.baen.HomeInfo;
import com.example.yumingoffice.baen.MailInfo;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.StartEntListBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.server.DemoIntentService;
import com.example.yumingoffice.server.DemoPushService;
import com.example.yumingoffice.server.LocationHelper;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.gj.base.lib.app.AppContextHolder;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.mail.Message;
import javax.mail.Session;

import me.itangqi.greendao.SignContacts;

import okhttp3.OkHttpClient;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BaseApplication extends Application {
    /**
     * Defaults to true and is shared by the whole process, since it is static; isEnabled and
     * setEnabled are its only accessors here.
     */
    public static boolean enabled = true;

    public static int fontScale;
    /**
     * Both mail fields start as null and are never assigned here, so readers must handle null
     * until other code stores a session and its messages.
     */
    public static Message[] mailMessages = null;
    public static long lastClickTime;
    public LocationHelper serverHelper;
    /**
     * Assigned at the top of onCreate and read by getInstance, so after onCreate every getInstance
     * call returns the object the system created.
     */
    private static BaseApplication instance;
    public static Drawable placeholderDrawable;
    /**
     * Created lazily by the first addActivity call, so finishAllActivities must and does tolerate
     * null before any screen registers.
     */
    private List<Activity> activityStack;

    public static Session mailSession = null;
    public static MailInfo mailInfo = new MailInfo();

    /**
     * Set and returned as given by the accessors below, with nothing filled in by this class; it
     * may be null.
     */
    private ArrayList<InputStream> inputStreams;
    private LayoutParams layoutParams;
    private LayoutParams defaultLayoutParams = new LayoutParams();
    public static String loginFlag;
    /**
     * Static search and filter values shared across screens; each stays null until a caller
     * assigns it and keeps its value until replaced or the process ends.
     */
    public static String searchKeyFirstTab, searchTextFirstTab, searchKeySecondTab, searchTextSecondTab, filterEntIds, filterEntName;

    public ArrayList<InputStream> getInputStreams() {
        return inputStreams;
    }

    public void setInputStreams(ArrayList<InputStream> inputStreams) {
        this.inputStreams = inputStreams;
    }

    public static void setLoginFlag(String loginFlag) {
        BaseApplication.loginFlag = loginFlag;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        BaseApplication.enabled = enabled;
    }


    public LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * These session and selection fields are not set by this class; they start as null (or 0 for
     * numbers) and live as long as the process.
     */
    public static String userToken;//用户token
    public static String accountName;//账户类型
    public static String accountId;//账户id
    public static String phoneNumber;//手机号码
    public static ApplyBean applyBean; // 账务操作-申请bean
    public static String currentCompany;//当前公司
    public static StartEntListBean startEntList; // 在营详细信息
    public static QueryCompanyBean queryCompany; // 公司基本信息
    public static String appKey;   // appKey
    public static String sealDirectory; // 印章下载保存目录
    public static String baseUrl;      // 印章签署接口baseURL
    public static ApproveBean approveBean; //审批bean
    public static String userName;    // 用户姓名
    public static String sealName;    // 印章名称
    public static String sealId;      // 印章id
    public static GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUser;// 审批人信息
    /**
     * Starts at page 1, the first page, and is never reset here; code that pages further has to
     * put it back to 1 itself.
     */
    public static int pageIndex = 1;  // 待办底部刷新分页处理
    public static List<PayCompanyData> payCompanies;
    public static List<List<HomeInfo>> homeInfoGroups; // 记录办公首页菜单
    public static List<List<HomeInfo>> homeInfoGroupsAlt; // 记录我的合同首页菜单
    public static List<SignFormBean1> signForm1List; // 签署文件1实体类保存集合
    public static List<SignFormBean2> signForm2List; // 签署文件2实体类保存集合
    public static float density;      // 屏幕密度
    public static ArrayList<RoleBean> bankRoles;
    public static ArrayList<RoleBean> managerRoles;
    public static ArrayList<RoleBean> bankList;
    public static ArrayList<RoleBean> personRoles;
    public static List<ContractTypeJsonData.ChildListBean> contractTypes; //合同模板类型
    public static List<SignContacts> signContacts; // 通讯录
    public static List<ContractReqData> contractList; // 虚拟签合同列表

    public Vibrator mVibrator;


    /**
     * Runs once per process, after attachBaseContext, so MultiDex classes are already loadable for
     * every SDK set up below.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any SDK starts so that code run during the rest of this method already
        // gets this instance from getInstance.
        instance = this;
        AppContextHolder.getInstance().init(this);
        //初始化个推
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        // Push setup happens in two steps, with the service class registered first and the intent
        // service that receives messages second, both bound to the application context.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), DemoIntentService.class);

        // 启用统计分析
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        //初始化fresco
        Fresco.initialize(this);
        // Glide.get builds the Glide singleton on first use, and clearMemory empties its memory
        // cache; this call must stay on the main thread, where onCreate runs. Bouncy Castle is
        // then appended as the lowest-priority JCA provider, and a repeat addProvider returns -1
        // and leaves the list unchanged.
        Glide.get(this).clearMemory();
        // 添加bc证书提供者
        Security.addProvider(new BouncyCastleProvider());
        // 添加tiny图片压缩库初始化
        Tiny.getInstance().init(this);
        // The three preference helpers each receive the application here, before any other code in
        // this method runs that could reach them.
        UserPrefs.init(this);
        CentreStore.initPrefs(this);
        PreferenceUtils.init(this);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Runs before anything calls ImageLoader.getInstance() to display images, because the
        // loader must be configured first.
        initImageLoader(getApplicationContext());

        serverHelper = new LocationHelper(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The map SDK is initialised with the application context before any map view is created.
        SDKInitializer.initialize(getApplicationContext());


        // Each static list is replaced with a new empty list here, which happens once per process
        // start, so none of these lists is null after onCreate.
        homeInfoGroups = new ArrayList<>();
        homeInfoGroupsAlt = new ArrayList<>();
        signForm1List = new ArrayList<>();
        signForm2List = new ArrayList<>();

        // Position 0 carries id 2 and position 1 carries id 1, so list index and id differ; match
        // entries by id, not by position.
        bankRoles = new ArrayList<>();
        bankRoles.add(new RoleBean(2, "法定代表人"));
        bankRoles.add(new RoleBean(1, "普通股东"));

        // Ids run 1 to 5 in list order, so here id equals index plus one.
        managerRoles = new ArrayList<>();
        managerRoles.add(new RoleBean(1, "董事长"));
        managerRoles.add(new RoleBean(2, "总经理"));
        managerRoles.add(new RoleBean(3, "董事"));
        managerRoles.add(new RoleBean(4, "监事"));
        managerRoles.add(new RoleBean(5, "经理"));

        // Six fixed entries with ids 1 to 6 in list order.
        bankList = new ArrayList<>();
        bankList.add(new RoleBean(1, "浙商银行"));
        bankList.add(new RoleBean(2, "上海银行"));
        bankList.add(new RoleBean(3, "平安银行"));
        bankList.add(new RoleBean(4, "中国银行"));
        bankList.add(new RoleBean(5, "BEA东亚银行"));
        bankList.add(new RoleBean(6, "渤海银行"));

        // Four fixed entries with ids 1 to 4 in list order.
        personRoles = new ArrayList<>();
        personRoles.add(new RoleBean(1, "赵甲"));
        personRoles.add(new RoleBean(2, "孙乙"));
        personRoles.add(new RoleBean(3, "周丙"));
        personRoles.add(new RoleBean(4, "吴丁"));

        contractTypes = new ArrayList<>();
        signContacts = new ArrayList<>();
        contractList = new ArrayList<>();

        payCompanies = new ArrayList<>();

        // createSealDirectoryAlt (dcimDir) runs before createContractDirectory (dcimSealSignDir),
        // so if the second path sits inside the first, its parent already exists by then.
        createSealDirectory();
        createSealDirectoryAlt();
        createContractDirectory();
        createImageDirectory();

        // Only outside the test environment is Glide's loader replaced; in the test environment
        // Glide keeps its default network stack.
        if (!AppConfig.isTestEnv) {
            try {
                // Opening a missing asset throws IOException, which lands in the catch below
                // before any loader is registered.
                InputStream cerFile = getApplicationContext().getAssets().open(AppConfig.caCertFile);
                OkHttpClient client = ImageLoadUtil.createClientWithCertificates(cerFile);
                // Registering a factory for GlideUrl to InputStream replaces Glide's default URL
                // loader, so later Glide network fetches go through this OkHttp client.
                Glide.get(getApplicationContext())
                        .register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
            } catch (IOException e) {
                // On failure the exception is only printed and startup continues with Glide's
                // default loader.
                e.printStackTrace();
            }
        }
    }

    /**
     * 印章图片的下载目录
     */
    private void createSealDirectory() {
        // The path is externalStorageRoot + sealSignBaseDir + "/"; mkdir creates only the last
        // segment and its result is ignored, so if a parent is missing nothing is created and no
        // error is raised.
        String resultDirectory = StoragePaths.externalStorageRoot + StoragePaths.sealSignBaseDir + "/";
        File directory = new File(resultDirectory);
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    /**
     * 印章图片的下载目录Dcim
     */
    private void createSealDirectoryAlt() {
        // Same pattern as createSealDirectory but with dcimDir, again making only one directory
        // level.
        String resultDirectory = StoragePaths.externalStorageRoot + StoragePaths.dcimDir + "/";
        File directory = new File(resultDirectory);
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    /**
     * 创建电子合同存放路径
     */
    private void createContractDirectory() {
        // Builds the path from dcimSealSignDir and makes at most its last segment.
        String dimcSealSignDir = StoragePaths.externalStorageRoot + StoragePaths.dcimSealSignDir + "/";
        File resultDirectory = new File(dimcSealSignDir);
        if (!resultDirectory.exists()) {
            resultDirectory.mkdir();
        }
    }

    /**
     * 印章签章图片下载目录
     */
    private void createImageDirectory() {
        // Builds the path from contractDir and makes at most its last segment.
        String contractDirectory = StoragePaths.externalStorageRoot + StoragePaths.contractDir + "/";
        File directory = new File(contractDirectory);
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    /**
     * 初始化imageloader配置
     */
    private void initImageLoader(Context context) {
        // Decoded images kept in memory are limited to 720 by 1280, three worker threads run at
        // priority NORM_PRIORITY - 1 = 4 and take tasks first in, first out, and the memory cache
        // holds 2 * 1024 * 1024 = 2,097,152 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(720, 1280)//max width, max Height，即保存的每个缓存文件的最大长宽
                .threadPoolSize(3)//线程池中线程的允许个数
                .threadPriority(Thread.NORM_PRIORITY - 1)//线程优先级
                .tasksProcessingOrder(QueueProcessingType.FIFO)//图片下载的任务队列顺序
                .denyCacheImageMultipleSizesInMemory()//当同一个URI获取不同大小的图片时，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))//你可以通过自己的内存缓存实现。
                .memoryCacheSize(2 * 1024 * 1024)//内存缓存的最大值
                .memoryCacheSizePercentage(13)
                .imageDownloader(new BaseImageDownloader(getApplicationContext()))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
//初始化imageloader
        ImageLoader.getInstance().init(config);
    }

    /**
     * Synchronized, so concurrent first calls cannot both see null; it creates an object with new
     * only if called before onCreate, and that object never has attachBaseContext called on it.
     */
    public static synchronized BaseApplication getInstance() {
        if (null == instance) {
            instance = new BaseApplication();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        // The first call creates the list.
        if (activityStack == null) {
            activityStack = new LinkedList<Activity>();
        }
        // Removes destroyed activities through the iterator, because removing inside a for-each
        // loop would throw ConcurrentModificationException.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            Activity kept = it.next();
            // Activity.isDestroyed needs API 17 or later.
            if (kept != null && kept.isDestroyed()) {
                it.remove();
            }
        }
        // Appended after pruning with no duplicate check, so the same activity added twice appears
        // twice; a null argument is stored and later skipped by the null checks.
        activityStack.add(activity);
    }

    // 遍历所有Activity并finish
    public void finishAllActivities() {
        // Calls finish on each non-null entry but does not remove entries; they are pruned only on
        // a later addActivity once their isDestroyed returns true.
        try {
            if (activityStack != null) {
                for (Activity activity : activityStack) {
                    if (activity != null) {
                        activity.finish();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect, and the runtime may ignore the request.
        System.gc();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded when onCreate first touches them.
        super.attachBaseContext(base);
        //防止MultiDex问题
        MultiDex.install(this);
    }

    /**
     * Writes the static field directly, so the new value is visible to every later reader in the
     * process.
     */
    public static void setCurrentCompany(String currentCompany) {
        BaseApplication.currentCompany = currentCompany;
    }
}
