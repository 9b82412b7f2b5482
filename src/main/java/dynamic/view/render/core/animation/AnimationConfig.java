/*
 * Parses JSON animation declarations into an AnimationConfig that holds shared timing (ordering,
 * loop, loop mode, duration, start delay) and a list of AnimationModel entries, one per element of
 * the "animators" array. parseJson and parse both lead to parseConfig, which calls
 * AnimationModel.parse for each item; the two levels read loop and startDelay by the same rules.
 * The Widget passed in supplies data for resolving "${...}" template strings through
 * TemplateResolver and, through its view, a context for converting translate values from dp to px.
 */
package dynamic.view.render.core.animation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dynamic.view.render.core.util.ColorUtil;
import dynamic.view.render.core.util.ConfigMerger;
import app.util.DensityUtil;
import app.util.ValueUtil;
import app.view.layout.Widget;
import template.resolve.TemplateResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationConfig {
    /**
     * 动画内容声明
     */
    private List<AnimationModel> animators;
    /**
     * 动画本身时长
     */
    private long duration;
    /**
     * 此动画播放方式
     */
    private String ordering;
    /**
     * 循环次数
     */
    private float loop;
    /**
     * 循环方式
     */
    private String loopMode;

    /**
     * 延迟时间，相对于开始的延迟
     */
    private long startDelay;

    /**
     * widget must not be null: its data resolves startDelay placeholders.
     */
    public static AnimationConfig parse(JSONObject json, Widget widget) {
        // No shared config object is passed, so animator items are parsed as written, without any
        // merging.
        return parseConfig(json, null, widget);
    }

    public static AnimationConfig parseJson(String json, Widget widget) {
        // Null or empty input returns null before the JSON parser runs; malformed JSON prints the
        // stack trace and also returns null, so callers can't tell the two cases apart.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return parse(new JSONObject(json), widget);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * itemJson null returns null; configJSONObject, when non-null, is handed to ConfigMerger
     * together with every animator item before that item is parsed.
     */
    public static AnimationConfig parseConfig(JSONObject itemJson, JSONObject configJSONObject, Widget widget) {
        if (itemJson == null) {
            return null;
        }
        AnimationConfig config = new AnimationConfig();
        config.setOrdering(itemJson.optString("ordering"));
        // optString yields an empty string for a missing key, so the loop rules are: "infinite"
        // becomes -1, a number such as "2.5" becomes 2.5, and an empty or non-numeric value such
        // as "twice" throws NumberFormatException and becomes 0.
        String loop = itemJson.optString("loop");
        if (TextUtils.equals("infinite", loop)) {
            config.setLoop(-1f);
        } else {
            try {
                config.setLoop(Float.parseFloat(loop));
            } catch (NumberFormatException e) {
                config.setLoop(0f);
            }
        }
        config.setDuration(itemJson.optLong("duration", 0));
        String d = itemJson.optString("startDelay");
        // startDelay may be a literal such as "300" or a whole "${...}" expression resolved
        // against the widget's data; the result goes to ValueUtil.parseLong with 0 as the
        // fallback.
        d = TemplateResolver.resolve(d, widget.getData());
        long delay = ValueUtil.parseLong(d, 0L);
        config.setStartDelay(delay);
        config.setLoopMode(itemJson.optString("loopMode"));
        JSONArray jsonArray = itemJson.optJSONArray("animators");
        // Without an "animators" array the config is returned with a null animator list, not an
        // empty one.
        if (jsonArray == null) {
            return config;
        }
        List<AnimationModel> animatorList = new ArrayList<>();
        for (int idx = 0; idx < jsonArray.length(); idx++) {
            // optJSONObject returns null for a non-object entry; with no shared config that null
            // reaches AnimationModel.parse, which returns null, so the list can contain null
            // entries.
            JSONObject json = jsonArray.optJSONObject(idx);
            if (configJSONObject != null) {
                ConfigMerger.merge(configJSONObject, json);
            }
            animatorList.add(AnimationModel.parse(json, widget));
        }
        config.setAnimators(animatorList);
        return config;
    }

    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public void setLoop(float loop) {
        this.loop = loop;
    }

    public void setAnimators(List<AnimationModel> animators) {
        this.animators = animators;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public List<AnimationModel> getAnimators() {
        return animators;
    }

    public long getDuration() {
        return duration;
    }

    public String getLoopMode() {
        return this.loopMode;
    }

    public float getLoop() {
        return this.loop;
    }

    public long getStartDelay() {
        return this.startDelay;
    }

    public String getOrdering() {
        return ordering;
    }

    /**
     * 声明具体每个动画效果
     */
    public static class AnimationModel {
        private long duration;
        /**
         * -1 means the JSON said "infinite"; 0 covers a missing or non-numeric value.
         */
        private float loop;
        private String loopMode;
        /**
         * Stays null when the JSON has no "values" array or an empty one; translate entries are in
         * px when a context was available.
         */
        private float[] values;
        private String type;
        private long startDelay;
        /**
         * For "backgroundColor" valueFrom and valueTo hold colors parsed by ColorUtil; for
         * translate types with a context they hold px; otherwise they hold the raw JSON numbers,
         * NaN when a key is missing.
         */
        private float valueFrom;
        private float valueTo;
        private String interpolator;
        /**
         * Only read when the type is "ripple"; null for every other type.
         */
        private String rippleColor;

        /**
         * widget must not be null; missing "duration" reads as 0.
         */
        public static AnimationModel parse(JSONObject json, Widget widget) {
            if (json == null) {
                return null;
            }
            AnimationModel animationModel = new AnimationModel();
            animationModel.setDuration(json.optLong("duration"));
            // Same loop rules as the config level: "infinite" gives -1, and a missing or
            // unparseable value gives 0.
            String loop = json.optString("loop");
            if (TextUtils.equals("infinite", loop)) {
                animationModel.setLoop(-1f);
            } else {
                try {
                    animationModel.setLoop(Float.parseFloat(loop));
                } catch (NumberFormatException e) {
                    animationModel.setLoop(0f);
                }
            }

            animationModel.setLoopMode(json.optString("loopMode"));
            animationModel.setType(json.optString("type"));
            if (TextUtils.equals(animationModel.getType(), "ripple")) {
                animationModel.setRippleColor(json.optString("rippleColor"));
            }
            // The context stays null while the widget has no view, which turns off the dp-to-px
            // conversion below for both valueFrom/valueTo and values.
            Context context = null;
            View managedView = widget.getView();
            if (managedView != null) {
                context = managedView.getContext();
            }
            if (TextUtils.equals(animationModel.getType(), "backgroundColor")) {
                // Only valueTo goes through template resolution, so a "${...}" target color can
                // come from widget data while valueFrom has to be a literal color.
                String targetColor = json.optString("valueTo");
                targetColor = TemplateResolver.resolve(targetColor, widget.getData());

                int fromColor = ColorUtil.parseColor(json.optString("valueFrom"));
                int toColor = ColorUtil.parseColor(targetColor);
                animationModel.setValueFrom(fromColor);
                animationModel.setValueTo(toColor);
            } else if ((TextUtils.equals(animationModel.getType(), "translateX") || TextUtils.equals(animationModel.getType(), "translateY")) &&
                    context != null) {
                try {
                    float from = DensityUtil.dpToPx(context, (float) json.optDouble("valueFrom"));
                    float to = DensityUtil.dpToPx(context, (float) json.optDouble("valueTo"));

                    animationModel.setValueFrom(from);
                    animationModel.setValueTo(to);
                } catch (Exception e) {
                    Log.e("animation", "animation ");
                }
            } else {
                // optDouble returns NaN for a missing or non-numeric key, and the cast keeps it as
                // Float.NaN.
                animationModel.setValueFrom((float) json.optDouble("valueFrom"));
                animationModel.setValueTo((float) json.optDouble("valueTo"));

            }
            animationModel.setInterpolator(json.optString("interpolator"));
            String d = json.optString("startDelay");
            // Same rule as the config level: a literal or a "${...}" expression, with 0 as the
            // fallback.
            d = TemplateResolver.resolve(d, widget.getData());
            Log.d("TAG", "createAnimationModel: ");
            long delay = ValueUtil.parseLong(d, 0L);
            animationModel.setStartDelay(delay);
            JSONArray jsonValues = json.optJSONArray("values");
            if (jsonValues != null && jsonValues.length() > 0) {
                float[] targetValues = new float[jsonValues.length()];
                if ((TextUtils.equals(animationModel.getType(), "translateX") || TextUtils.equals(animationModel.getType(), "translateY")) &&
                        context != null) {
                    for (int idx = 0; idx < jsonValues.length(); idx++) {
                        // Each entry is converted on its own; an entry that isn't a number reads
                        // as NaN through optDouble.
                        targetValues[idx] = DensityUtil.dpToPx(context, (float) jsonValues.optDouble(idx));
                    }
                } else {
                    for (int idx = 0; idx < jsonValues.length(); idx++) {
                        targetValues[idx] = (float) jsonValues.optDouble(idx);
                    }
                }
                animationModel.setValues(targetValues);
            }
            return animationModel;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public float getLoop() {
            return this.loop;
        }

        public String getInterpolator() {
            return interpolator;
        }

        public void setValueFrom(float valueFrom) {
            this.valueFrom = valueFrom;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public float getValueTo() {
            return valueTo;
        }

        /**
         * Returns loopMode despite the getter's name.
         */
        public String getLoopName() {
            return loopMode;
        }

        public float[] getValues() {
            return values;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public String getRippleColor() {
            return rippleColor;
        }

        public float getValueFrom() {
            return valueFrom;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public long getStartDelay() {
            return startDelay;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }

        public void setValueTo(float valueTo) {
            this.valueTo = valueTo;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public String getType() {
            return type;
        }

        public long getDuration() {
            return duration;
        }
    }
}
