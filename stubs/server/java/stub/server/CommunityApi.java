package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community tab: the platform's posts ("activities"), their likes by member, the words
 * members searched (offered back as suggestions), the banners and the announcements. The posts are the
 * platform's own: the app only reads and likes them, so the stand-in starts with a few. Answers are what
 * CommunityListBean, CommunityDetailBean, SearchKeyWordBean, BannerBean and NoticeBean read.
 */
final class CommunityApi {

    /** One post. */
    static final class Post {
        final int id;
        final String nickName;
        final String whatUp;
        final String title;
        final String content;
        final String createtime;
        /** Image paths (relative to the community host): {thumbnail, full size} each. */
        final List<String[]> images = new ArrayList<>();
        String posterUrl = "";
        String thumbPosterUrl = "";
        /** The members who like it, by id. */
        final Set<String> likes = new LinkedHashSet<>();

        Post(int id, String nickName, String whatUp, String title, String content, String createtime) {
            this.id = id;
            this.nickName = nickName;
            this.whatUp = whatUp;
            this.title = title;
            this.content = content;
            this.createtime = createtime;
        }
    }

    /** This family's part of the Store. */
    static final class State {
        final Map<Integer, Post> posts = new LinkedHashMap<>();
        /** The words searched, with how often, in the order first searched. */
        final Map<String, Integer> keywords = new LinkedHashMap<>();
        final List<Map<String, Object>> banners = new ArrayList<>();
        /** The announcement tabs: notices, then activities; each entry points at a post. */
        final List<Integer> notices = new ArrayList<>();
        final List<Integer> activities = new ArrayList<>();

        State() {
            add(new Post(1, "跳跳", "每天进步一点点", "晨练跳绳打卡", "今天早上跳绳1000个，坚持第30天！", "2024-05-06 07:30:00"));
            add(new Post(2, "大力", "握紧每一天", "握力器入门心得", "每天练三组，一组二十次，手腕明显更有力了。", "2024-05-07 12:10:00"));
            Post wheel = new Post(3, "小七", "核心要稳", "健腹轮的正确姿势", "膝盖着地，背部挺直，慢慢推出再收回。", "2024-05-08 20:45:00");
            wheel.images.add(new String[]{"community/wheel-1-thumb.png", "community/wheel-1.png"});
            wheel.images.add(new String[]{"community/wheel-2-thumb.png", "community/wheel-2.png"});
            add(wheel);
            Post match = new Post(4, "ShowMe运营", "一起动起来", "周末跳绳挑战赛", "周六上午九点，公园集合，一起跳绳PK，前三名有奖品。", "2024-05-09 09:00:00");
            match.posterUrl = "community/match-poster.png";
            match.thumbPosterUrl = "community/match-poster-thumb.png";
            add(match);
            add(new Post(5, "ShowMe运营", "友善交流", "社区公约", "请文明发言，分享运动心得，禁止发布广告。", "2024-05-01 10:00:00"));
            add(new Post(6, "阿杰", "平板支撑两分钟", "平板支撑第七天", "从三十秒到两分钟，腰腹终于有感觉了。", "2024-05-10 21:15:00"));
            posts.get(1).likes.add("seed-1");
            posts.get(1).likes.add("seed-2");
            posts.get(4).likes.add("seed-1");
            notices.add(5);
            activities.add(4);
            banners.add(banner(1, "周末跳绳挑战赛", 1, "banner/match.png", "4", ""));
            banners.add(banner(2, "智能跳绳上新", 2, "banner/rope.png", "https://app.sport.example/shop/rope.html", ""));
            for (String word : new String[]{"跳绳", "握力器", "健腹轮"}) {
                keywords.put(word, 1);
            }
        }

        private void add(Post post) {
            posts.put(post.id, post);
        }
    }

    private CommunityApi() {
    }

    static void addTo(Api api) {
        api.get("/api/community/Banner/GetList", CommunityApi::banners);
        api.post("/api/community/Activity/GetList", CommunityApi::list);
        api.post("/api/community/Activity/Get", CommunityApi::detail);
        api.post("/api/community/Activity/GetSearchKeywordListRequest", CommunityApi::keywords);
        api.post("/api/community/Activity/Like", CommunityApi::like);
        api.get("/api/community/Announcement/GetAnnouncements", CommunityApi::announcements);
    }

    static Object banners(Call call) {
        return call.store.community.banners;
    }

    /**
     * {pageSize, pageIndex (from 1), searchKeywordContent}: the posts, newest first; with a word, those whose
     * title or text holds it, and the word is kept for the suggestions.
     */
    static Object list(Call call) {
        State state = call.store.community;
        String word = call.str("searchKeywordContent") == null ? "" : call.str("searchKeywordContent").trim();
        if (!word.isEmpty()) {
            state.keywords.merge(word, 1, Integer::sum);
        }
        List<Post> found = new ArrayList<>();
        for (Post post : state.posts.values()) {
            if (word.isEmpty() || post.title.contains(word) || post.content.contains(word)) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparing((Post post) -> post.createtime).reversed());
        int pageSize = call.integer("pageSize") > 0 ? call.integer("pageSize") : 20;
        int pageIndex = Math.max(1, call.integer("pageIndex"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            items.add(item(found.get(i), call.member));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("totalCount", found.size());
        return data;
    }

    /** {id}. */
    static Object detail(Call call) {
        Post post = post(call);
        Map<String, Object> data = item(post, call.member);
        data.remove("pageType");
        data.remove("attachments");
        data.put("createtime", post.createtime);
        data.put("posterUrl", post.posterUrl);
        data.put("thumbPosterUrl", post.thumbPosterUrl);
        return data;
    }

    /**
     * {pageSize, pageIndex (from 0), searchKeywordContent}: the words searched that hold the text, most searched
     * first.
     */
    static Object keywords(Call call) {
        String text = call.str("searchKeywordContent") == null ? "" : call.str("searchKeywordContent").trim();
        List<Map.Entry<String, Integer>> found = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : call.store.community.keywords.entrySet()) {
            if (entry.getKey().contains(text)) {
                found.add(entry);
            }
        }
        found.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        int pageSize = call.integer("pageSize") > 0 ? call.integer("pageSize") : 10;
        int pageIndex = Math.max(0, call.integer("pageIndex"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = pageIndex * pageSize; i < Math.min(found.size(), (pageIndex + 1) * pageSize); i++) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("searchKeywordContent", found.get(i).getKey());
            data.add(entry);
        }
        return data;
    }

    /** {id, status}: 1 likes the post, 2 takes the like back. */
    static Object like(Call call) {
        Post post = post(call);
        int status = call.integer("status");
        if (status == 1) {
            post.likes.add(call.member.id);
        } else if (status == 2) {
            post.likes.remove(call.member.id);
        } else {
            throw new Api.Refused("参数错误");
        }
        return null;
    }

    /** Two tabs, the notices and then the activities, each a list of entries pointing at a post. */
    static Object announcements(Call call) {
        State state = call.store.community;
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab(state, state.notices, "公告", "#6E62FF"));
        tabs.add(tab(state, state.activities, "活动", "#FF8A00"));
        return tabs;
    }

    private static Map<String, Object> tab(State state, List<Integer> ids, String label, String color) {
        List<Map<String, Object>> contents = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("activityId", id);
            entry.put("title", state.posts.get(id).title);
            entry.put("labelName", label);
            entry.put("labelNameColor", color);
            contents.add(entry);
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("contents", contents);
        return tab;
    }

    private static Post post(Call call) {
        Post post = null;
        String id = call.str("id");
        if (id != null && id.trim().matches("\\d+")) {
            post = call.store.community.posts.get(Integer.parseInt(id.trim()));
        }
        if (post == null) {
            throw new Api.Refused("帖子不存在");
        }
        return post;
    }

    private static Map<String, Object> item(Post post, Store.Member member) {
        List<String> attachments = new ArrayList<>();
        List<Map<String, Object>> details = new ArrayList<>();
        for (String[] image : post.images) {
            attachments.add(image[1]);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("thumbImageUrl", image[0]);
            detail.put("attachmentUrl", image[1]);
            details.add(detail);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(post.id));
        item.put("pageType", 0);
        item.put("nickName", post.nickName);
        item.put("avatarUrl", "");
        item.put("whatUp", post.whatUp);
        item.put("title", post.title);
        item.put("content", post.content);
        item.put("upNum", post.likes.size());
        item.put("isUp", member != null && post.likes.contains(member.id) ? 1 : 0);
        item.put("attachments", attachments);
        item.put("attachmentDetails", details);
        return item;
    }

    private static Map<String, Object> banner(int id, String name, int platform, String bannerUrl, String linkContent, String jumpLink) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", id);
        banner.put("name", name);
        banner.put("platform", platform);
        banner.put("visibleIndex", id);
        banner.put("platformType", 1);
        banner.put("bannerUrl", bannerUrl);
        banner.put("linkContent", linkContent);
        banner.put("jumpLink", jumpLink);
        banner.put("endTime", "2099-12-31 23:59:59");
        return banner;
    }
}
