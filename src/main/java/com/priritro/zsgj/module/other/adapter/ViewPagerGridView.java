/*
 * Splits a list of home entries into pages of size items, shows each page as a GridView inside a
 * ViewPager, and draws a row of dots marking the current page. The constructor does all the setup:
 * initView creates the page list and reads the cached badge state, then initData builds the pages,
 * draws the dots and installs the pager adapter and page listener. Each cell shows a name, an icon
 * and a badge taken from the cached list when there is one, else from the item. A click marks the
 * item touched, caches the full list, re-reads it, redraws the page and calls the registered
 * listener.
 */
package com.priritro.zsgj.module.other.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.core.cache.TXUserCacheManager;
import com.priritro.zsgj.module.other.bean.HomeTypeBean;
import com.priritro.zsgj.module.other.bean.HomeTypeBeanList;
import com.priritro.zsgj.module.other.bean.RoundImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description gridviewviewpager 公用方法
 */
public class ViewPagerGridView {

    private Activity context;// 上下文
    private ViewPager viewpager_gridview;// 容器
    /**
     * One HomeTypeBeanList per page, filled by fengzhuang; its size is the page count for both the
     * pager adapter and the dots.
     */
    List<HomeTypeBeanList> listbeans;//每页数据
    List<HomeTypeBean> list;//数据
    private int currentitem = 0;//选中序号
    private LinearLayout layout;
    /**
     * Badge view of the most recently inflated grid cell; the click handler passes this view to
     * the listener.
     */
    private TextView jiaobiao;
    /**
     * Items per page, used as the page size, as the index step into the cached badge list and,
     * halved, as the column count.
     */
    private int size = 0;
    /**
     * Badge state read from the user cache; while it is null, each cell uses its own item's corner
     * value instead.
     */
    private List<HomeTypeBean> cornerUpdateTimeBean;

    /**
     * 公用gridview
     *
     * @param context          上下文
     * @param viewpager_gridview 容器
     * @param layout           位置点
     * @param list             数据
     * @param size             每页个数
     */
    public ViewPagerGridView(Activity context, ViewPager viewpager_gridview, LinearLayout layout, List<HomeTypeBean> list, int size) {
        this.context = context;
        this.viewpager_gridview = viewpager_gridview;
        this.list = list;
        this.layout = layout;
        this.size = size;
        // initView must run first, because it creates listbeans, which initData then fills and
        // hands to the pager.
        initView();
        initData();
    }

    private void initView() {
        listbeans = new ArrayList<HomeTypeBeanList>();
        //缓存
        cornerUpdateTimeBean = TXUserCacheManager.getInstance().getCornerTimes();
        System.out.println("保存的数据："+cornerUpdateTimeBean);
    }

    private void initData() {
        fengzhuang(list, size);
        setRoundviewColor();

        // The dots are drawn before the adapter is set, with currentitem at 0, so the first page's
        // dot is large from the start.
        viewpager_gridview.setAdapter(new MyPagerAdpater(listbeans, context));

        viewpager_gridview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // 当滑动到新的页时 改变指示点为选中
                currentitem = arg0;
                setRoundviewColor();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

    }

    /**
     * 封装集合方法
     *
     * @param list 数据
     * @param size 每页个数
     */
    public void fengzhuang(List<HomeTypeBean> list, int size) {

        // pageCount is the list size divided by size, rounded up: 10 items with size 8 give 2
        // pages, holding items 0 to 7 and 8 to 9. A size of 0 throws ArithmeticException at the
        // modulo.
        int pageCount = 0;
        if (list.size() % size != 0) {
            pageCount = (list.size() / size) + 1;
        } else {
            pageCount = list.size() / size;
        }
        // Each page scans the whole list and keeps the indexes in [(page-1)*size, page*size).
        // Pages are appended to listbeans, so calling this again adds to the pages from earlier
        // calls.
        for (int page = 1; page <= pageCount; page++) {
            List<HomeTypeBean> newlist = new ArrayList<HomeTypeBean>();
            for (int j = 0; j < list.size(); j++) {
                if (j >= (page - 1) * size && j < page * size) {
                    newlist.add(list.get(j));
                }
            }
            HomeTypeBeanList homeTypeBeanList = new HomeTypeBeanList();
            homeTypeBeanList.setTypeBeanList(newlist);
            listbeans.add(homeTypeBeanList);
        }

        cornerUpdateTimeBean = TXUserCacheManager.getInstance().getCornerTimes();
        // When the cached list has a different length, the live list takes its place, so badge
        // lookups then read the very items being shown; a null cache stays null.
        if (cornerUpdateTimeBean != null && cornerUpdateTimeBean.size() != list.size()){
            cornerUpdateTimeBean = list;
        }
    }

    /**
     * 判断两个list是否一致
     * @param source 原始list
     * @param target 比较list
     * @param <T>    数据类型
     * @return       false 两个集合有变动,true相同
     */
    public <T> boolean compareList(List<T> source, List<T> target) {
        //先列表判空，为空则为false
        if (source == null) {
            return false;
        }
        // Compares only the sets of hash codes, so order and repeats are ignored: with equal
        // sizes, [a, a, b] and [a, b, b] count as the same. target must not be null.
        if (source.size() != target.size()) {
            return false;
        }
        //利用元素的hashcode对比内容
        Set clist = new HashSet();
        //将source全部hash到set中
        for (T item : source) {
            clist.add(item.hashCode());
        }
        //遍历target，看有没有hash code不在Set中
        for (T item : target) {
            if (!clist.contains(item.hashCode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 指示点
     */
    public View roundview(int width) {

        // Builds one dot as a width-by-width square in pixels with a 10-pixel left margin.
        RoundImageView view = new RoundImageView(context);
        view.setImageResource(R.mipmap.ic_launcher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.setMargins(10, 0, 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 设置点的颜色
     */
    public void setRoundviewColor() {

        // Rebuilds every dot from scratch: the dot for currentitem is 20 pixels wide and the
        // others are 10.
        layout.removeAllViews();
        for (int i = 0; i < listbeans.size(); i++) {
            if (i == currentitem) {
                layout.addView(roundview(20));
            } else {
                layout.addView(roundview(10));
            }
        }
    }


    /**
     * Pager adapter whose page key is the GridView itself, which is why isViewFromObject compares
     * identity and destroyItem removes the object as a view.
     */
    class MyPagerAdpater extends PagerAdapter {

        private List<HomeTypeBeanList> listbeans;
        private Context context;

        public MyPagerAdpater(List<HomeTypeBeanList> listbeans, Context context) {
            super();
            this.context = context;
            this.listbeans = listbeans;
        }

        @Override
        public int getCount() {
            return listbeans.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = new GridView(context);
            // Each page takes the pager's measured size. The column count is half the page size,
            // so 8 items per page give 4 columns in 2 rows.
            view.setLayoutParams(new LinearLayout.LayoutParams(viewpager_gridview.getMeasuredWidth(), viewpager_gridview.getMeasuredHeight()));
            ((GridView) view).setNumColumns(size / 2);
            ((GridView) view).setAdapter(new MyGridViewAdapter(context, listbeans, position));
            container.addView(view);
            return view;
        }
    }

    // gridview的适配器
    public class MyGridViewAdapter extends BaseAdapter {
        private Context context;
        private List<HomeTypeBeanList> list;
        /**
         * flag is the index of the page that this adapter shows from list.
         */
        private int flag;

        public MyGridViewAdapter(Context context, List<HomeTypeBeanList> list, int flag) {
            this.context = context;
            this.list = list;
            this.flag = flag;
        }

        @Override
        public int getCount() {
            // Item count for this page; the last page may hold fewer than size items.
            return list.get(flag).getTypeBeanList().size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(flag).getTypeBeanList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_entrance, parent, false);

                holder.roundImageView = (SimpleDraweeView) convertView.findViewById(R.id.entrance_image);
                holder.textView = (TextView) convertView.findViewById(R.id.entrance_name);
                holder.tvYuandian = (TextView) convertView.findViewById(R.id.tv_yuandian);
                // Overwritten each time a cell is inflated, so it holds the badge of the last cell
                // created.
                jiaobiao = holder.tvYuandian;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(list.get(flag).getTypeBeanList().get(position).getName());
            //加载图标
            if(TextUtils.isEmpty(list.get(flag).getTypeBeanList().get(position).getIcon_img())) {
                int typeRes;
                switch (list.get(flag).getTypeBeanList().get(position).getName()) {
                    case "青城公交":
                        typeRes = R.drawable.menu_bus_icon;
                        break;
                    case "直营商城":
                        typeRes = R.drawable.menu_shop_icon;
                        break;
                    case "移动商城":
                        typeRes = R.drawable.menu_cmcc_icon;
                        break;
                    case "智慧候车室":
                        typeRes = R.drawable.menu_common_icon;
                        break;
                    case "御泉井":
                        typeRes = R.drawable.menu_jiu_icon;
                        break;
                    case "PICC":
                        typeRes = R.drawable.menu_picc_icon;
                        break;
                    case "公共卫生间":
                        typeRes = R.drawable.menu_wc_icon;
                        break;
                    case "公共自行车":
                        typeRes = R.drawable.menu_bike_icon;
                        break;
                    default:
                        typeRes = 0;
                        break;
                }

                // This one name is loaded as an animated GIF, with its own drawable as the
                // placeholder.
                if(list.get(flag).getTypeBeanList().get(position).getName().equals("御泉井")){
                    Glide.with(context)
                            .load(typeRes) //传入图片资源
                            .asGif()//设置加载Gif格式图片
                            .dontAnimate()//使图片不会有淡入的效果
                            .centerCrop()
                            .placeholder(typeRes)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)//保存在缓存中
                            .into(holder.roundImageView);
                }else{
                    Glide.with(context)
                            .load(typeRes)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)//保存在缓存中
                            .into(holder.roundImageView);
                }

            }else{
                // For the same name, a remote icon goes through a Fresco controller with
                // auto-played animation; other remote icons load through Glide.
                if(list.get(flag).getTypeBeanList().get(position).getName().equals("御泉井")) {
                    Uri uri = Uri.parse(list.get(flag).getTypeBeanList().get(position).getIcon_img());
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build();
                    holder.roundImageView.setController(controller);
                }else{

                    Glide.with(context)
                            .load(list.get(flag).getTypeBeanList().get(position).getIcon_img())
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)//保存在缓存中
                            .into(holder.roundImageView);
                }

            }

            if (cornerUpdateTimeBean != null) {
                // The cache holds the full list and is indexed by the cell's position in it. corner is a
                // numeric string: below 0 shows a dot with no text, 0 hides the badge, above 0
                // shows the number. Non-numeric text throws NumberFormatException.
                int idx = flag * size + position;
                if (Integer.valueOf(cornerUpdateTimeBean.get(idx).getCorner())<0){//角标小点

                    holder.tvYuandian.setText("");
                    holder.tvYuandian.setVisibility(View.VISIBLE);
                }else if (Integer.valueOf(cornerUpdateTimeBean.get(idx).getCorner())==0){

                    holder.tvYuandian.setText("");
                    holder.tvYuandian.setVisibility(View.GONE);
                }else if (Integer.valueOf(cornerUpdateTimeBean.get(idx).getCorner())>0){//角标显示个数

                    holder.tvYuandian.setText(cornerUpdateTimeBean.get(idx).getCorner());
                    holder.tvYuandian.setVisibility(View.VISIBLE);

                }

                if (cornerUpdateTimeBean != null){

                    // A touched entry hides its badge unless the item has a newer
                    // corner_update_time than the cached one. Example: cached 100 and item 120
                    // show the badge and clear the cached touched flag. When the cache is the live
                    // list itself, both times are equal and the badge stays hidden.
                    if (cornerUpdateTimeBean.get(idx).isOntuach()){

                        holder.tvYuandian.setVisibility(View.GONE);
                        //缓存如果大于当前保存时间，去掉角标，否则显示
                        if ((Integer.valueOf(cornerUpdateTimeBean.get(idx).getCorner_update_time())) < (Integer.valueOf(list.get(flag).getTypeBeanList().get(position).getCorner_update_time()))){
                            holder.tvYuandian.setVisibility(View.VISIBLE);
                            cornerUpdateTimeBean.get(idx).setOntuach(false);
                        }else {

                            holder.tvYuandian.setVisibility(View.GONE);
                        }
                    }

                }
            }else {

                // Without a cache, the item's own corner value decides, and the touched flag is
                // not consulted.
                if (Integer.valueOf(list.get(flag).getTypeBeanList().get(position).getCorner())<0){//角标小点

                    holder.tvYuandian.setText("");
                    holder.tvYuandian.setVisibility(View.VISIBLE);
                }else if (Integer.valueOf(list.get(flag).getTypeBeanList().get(position).getCorner())==0){

                    holder.tvYuandian.setText("");
                    holder.tvYuandian.setVisibility(View.GONE);
                }else if (Integer.valueOf(list.get(flag).getTypeBeanList().get(position).getCorner())>0){//角标显示个数

                    holder.tvYuandian.setText(list.get(flag).getTypeBeanList().get(position).getCorner());
                    holder.tvYuandian.setVisibility(View.VISIBLE);

                }

            }

            //取消显示角标
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Nothing happens on a click until a listener is set. The touched flag goes on
                    // the shown item, and the redraw covers only this page's grid.
                    if (clickListener != null) {
                        list.get(flag).getTypeBeanList().get(position).setOntuach(true);
                        // The full list of items is written to the cache. The cache is then
                        // re-read so the redraw uses it.
                        TXUserCacheManager.getInstance().cacheCornerTime(ViewPagerGridView.this.list);
                        cornerUpdateTimeBean = TXUserCacheManager.getInstance().getCornerTimes();
                        System.out.println("存储的状态："+cornerUpdateTimeBean);
                        notifyDataSetChanged();
                        clickListener.onCridViewClickListener(arg0, list.get(flag).getTypeBeanList().get(position).getUrl(),list.get(flag).getTypeBeanList().get(position),jiaobiao);

                    }

                }
            });
            return convertView;
        }

        class ViewHolder {

            SimpleDraweeView roundImageView;
            private TextView textView;
            private TextView tvYuandian;
        }
    }

    /**
     * Null until setOnGridViewClickListener is called.
     */
    private GridViewClickListener clickListener;

    public void setOnGridViewClickListener(GridViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for a cell click, called after the badge state is cached. It receives the cell
     * view, the item's url, the item and the jiaobiao badge view.
     */
    public interface GridViewClickListener {
        public void onCridViewClickListener(View arg0, String url, HomeTypeBean typeBean, View textView);
    }

}
