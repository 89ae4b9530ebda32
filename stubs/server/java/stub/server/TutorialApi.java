package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tutorials: one tutorial per sport category (1 rope, 2 grip, 4 wheel), its tabs, the
 * videos of each tab with their steps, and how often each video was played (VideoPlayEvent counts a play).
 * Answers are what GuideTypeBean and MotionGuideContentBean read; the cover paths are relative to the sport
 * host, the video paths are whole addresses (the app plays them as given).
 */
final class TutorialApi {

    static final class Tab {
        final int id;
        final String name;
        final List<Item> items = new ArrayList<>();

        Tab(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Item {
        final int id;
        final int tabId;
        final String name;
        final int duration;
        final String[][] steps;
        int playTimes;

        Item(int id, int tabId, String name, int duration, int playTimes, String[][] steps) {
            this.id = id;
            this.tabId = tabId;
            this.name = name;
            this.duration = duration;
            this.playTimes = playTimes;
            this.steps = steps;
        }
    }

    static final class Tutorial {
        final String title;
        final List<Tab> tabs = new ArrayList<>();

        Tutorial(String title) {
            this.title = title;
        }
    }

    /** This family's part of the Store: the tutorials by sport category. */
    static final class State {
        final Map<Integer, Tutorial> tutorials = new LinkedHashMap<>();

        State() {
            Tutorial rope = new Tutorial("跳绳教程");
            Tab basic = new Tab(11, "入门");
            basic.items.add(new Item(101, 11, "基础并脚跳", 95, 12, new String[][]{
                    {"准备姿势", "双脚并拢，双手握绳柄放在腰侧，绳子放在脚跟后。"},
                    {"动作要领", "手腕发力摇绳，前脚掌轻轻起跳，绳子过脚下时跳起。"},
                    {"注意事项", "落地时膝盖微屈，跳的高度离地三到五厘米即可。"}}));
            basic.items.add(new Item(102, 11, "单脚交替跳", 80, 5, new String[][]{
                    {"动作要领", "左右脚轮流落地，像原地小跑一样跳过绳子。"},
                    {"呼吸", "保持均匀呼吸，不要憋气。"}}));
            Tab advanced = new Tab(12, "进阶");
            advanced.items.add(new Item(103, 12, "双摇跳", 120, 3, new String[][]{
                    {"动作要领", "一次起跳绳子过脚两圈，起跳稍高，摇绳加快。"}}));
            rope.tabs.add(basic);
            rope.tabs.add(advanced);
            tutorials.put(1, rope);

            Tutorial grip = new Tutorial("握力器教程");
            Tab gripBasic = new Tab(21, "基础训练");
            gripBasic.items.add(new Item(201, 21, "握力器握法", 60, 8, new String[][]{
                    {"握法", "四指并拢握住手柄，拇指压在另一侧，手腕保持中立。"},
                    {"节奏", "一秒握紧，两秒放松，每组二十次。"}}));
            grip.tabs.add(gripBasic);
            tutorials.put(2, grip);

            Tutorial wheel = new Tutorial("健腹轮教程");
            Tab wheelBasic = new Tab(41, "入门");
            wheelBasic.items.add(new Item(401, 41, "跪姿健腹轮", 90, 4, new String[][]{
                    {"准备姿势", "双膝跪地，双手握住手柄放在膝盖前方。"},
                    {"动作要领", "收紧腹部，慢慢向前推出，再用腹部力量拉回。"}}));
            wheel.tabs.add(wheelBasic);
            tutorials.put(4, wheel);
        }
    }

    private TutorialApi() {
    }

    static void addTo(Api api) {
        api.get("/api/tutorial/Tutorial/GetTutorial", TutorialApi::getTutorial);
        api.get("/api/tutorial/Tutorial/GetTutorialListItems", TutorialApi::getTutorialListItems);
        api.post("/api/tutorial/Tutorial/VideoPlayEvent", TutorialApi::videoPlayEvent);
    }

    /** ?CategoryId=: the tutorial's title and tabs. */
    static Object getTutorial(Call call) {
        Tutorial tutorial = call.store.tutorials.tutorials.get(number(call.query("CategoryId")));
        if (tutorial == null) {
            throw new Api.Refused("暂无教程");
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Tab tab : tutorial.tabs) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("tutorialTabId", tab.id);
            entry.put("tutorialTabName", tab.name);
            tabs.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tutorialTitle", tutorial.title);
        data.put("tutorialTabs", tabs);
        return data;
    }

    /** ?TutorialTabId=: the tab's videos. */
    static Object getTutorialListItems(Call call) {
        Tab tab = tab(call.store, number(call.query("TutorialTabId")));
        if (tab == null) {
            throw new Api.Refused("暂无教程");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Item item : tab.items) {
            items.add(item(item));
        }
        return items;
    }

    /** {tutorialListItemId}: one more play of the video. */
    static Object videoPlayEvent(Call call) {
        for (Tutorial tutorial : call.store.tutorials.tutorials.values()) {
            for (Tab tab : tutorial.tabs) {
                for (Item item : tab.items) {
                    if (item.id == call.integer("tutorialListItemId")) {
                        item.playTimes++;
                        return null;
                    }
                }
            }
        }
        throw new Api.Refused("视频不存在");
    }

    private static Tab tab(Store store, int tabId) {
        for (Tutorial tutorial : store.tutorials.tutorials.values()) {
            for (Tab tab : tutorial.tabs) {
                if (tab.id == tabId) {
                    return tab;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> item(Item item) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (String[] step : item.steps) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("tutorialDetailTitle", step[0]);
            detail.put("tutorialDetailDescription", step[1]);
            details.add(detail);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tutorialTabId", item.tabId);
        data.put("tutorialListItemId", item.id);
        data.put("tutorialListItemCoverRelativePath", "/tutorial/" + item.id + ".png");
        data.put("tutorialListItemThumbCoverRelativePath", "/tutorial/" + item.id + "-thumb.png");
        data.put("tutorialListItemName", item.name);
        data.put("tutorialVideoDuration", item.duration);
        data.put("tutorialVideoPlayTimes", item.playTimes);
        data.put("tutorialVideoCoverRelativePath", "/tutorial/" + item.id + "-cover.png");
        data.put("tutorialVideoRelativePath", "https://app.video.example/tutorial/" + item.id + ".mp4");
        data.put("tutorialDetails", details);
        data.put("tutorialListItemPlatforms", new ArrayList<>());
        return data;
    }

    private static int number(String text) {
        return text != null && text.trim().matches("-?\\d+") ? Integer.parseInt(text.trim()) : -1;
    }
}
