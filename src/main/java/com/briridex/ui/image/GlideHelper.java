/*
 * Loads an image from a URL string, a drawable resource id, a file or a byte array into an
 * ImageView through Glide, and also acts as a Glide module that sets the disk cache. A Builder
 * fills the private fields of a single helper. loadImage then picks a request manager from the
 * fragment, activity or context, creates a typed request from sourceType and object, and applies
 * the chosen transformation. It also bypasses the memory cache, caches transformed results on disk
 * and tells the optional listener when an image is ready. loadGif takes a shorter path that only
 * ever loads a resource id through the context.
 */
package com.briridex.ui.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.briridex.ui.helper.UserInterfaceHelper;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideHelper implements GlideModule {
    /**
     * Chooses the request manager only when neither fragment nor activity is set, yet ROUNDED,
     * CIRCLE and loadGif read it directly for the bitmap pool, dp conversion or request.
     */
    private Context context;
    /**
     * Takes priority over activity and context; the request is made through its host activity
     * rather than the fragment itself.
     */
    private Fragment fragment;
    private Activity activity;
    /**
     * One of the SourceType values; any other value leaves loadImage creating no request at all.
     */
    private int sourceType;
    /**
     * The image model, cast to the type that sourceType names; a mismatch throws
     * ClassCastException, which loadImage catches and prints.
     */
    private Object object;
    private ImageView target;
    /**
     * One of the Transformation values; NONE or any unknown number applies no transformation but
     * keeps the caching and listener steps.
     */
    private int transformation;
    /**
     * Corner radius in dp, used only by ROUNDED and converted to pixels on each load.
     */
    private int roundRadiusInDp = 1;
    private GlideHelperListener glideHelperListener;

    /**
     * Used by the Builder; leaves every field at its default, so roundRadiusInDp starts at 1.
     */
    public GlideHelper() {

    }

    /**
     * Each call builds and starts a new request. At most one of the four typed builders below
     * becomes non-null, chosen by sourceType. With no fragment, activity or context set, nothing
     * loads and no error is raised.
     */
    public void loadImage() {
        try {
            RequestManager requestManager = null;
            DrawableRequestBuilder<String> drawableRequestBuilderString = null;
            DrawableRequestBuilder<Integer> drawableRequestBuilderResource = null;
            DrawableRequestBuilder<File> drawableRequestBuilderFile = null;
            DrawableRequestBuilder<byte[]> drawableRequestBuilderByte = null;


            if (fragment != null) {
                requestManager = Glide.with(fragment.getActivity());
            }
            else if (activity != null) {
                requestManager = Glide.with(activity);
            }
            else if (context != null) {
                requestManager = Glide.with(context);
            }

            if (requestManager != null) {
                // Example: sourceType 2 is FILE, so object is cast to File and only
                // drawableRequestBuilderFile is set; the branches below then apply the same steps
                // to whichever builder exists.
                switch (sourceType) {
                    case SourceType.URL:
                        drawableRequestBuilderString = requestManager
                                .load((String) object);
                        break;

                    case SourceType.RESOURCE:
                        drawableRequestBuilderResource = requestManager
                                .load((Integer) object);
                        break;

                    case SourceType.FILE:
                        drawableRequestBuilderFile = requestManager
                                .load((File) object);
                        break;

                    case SourceType.BYTE:
                        drawableRequestBuilderByte = requestManager
                                .load((byte[]) object);
                        break;
                }

                // This branch and the three after it repeat identical transformation, caching and
                // listener steps, so the source types behave alike only while all four are kept in
                // step.
                if (drawableRequestBuilderString != null) {
                    // ROUNDED center-crops and then rounds the corners, with a margin of 0. The
                    // radius is roundRadiusInDp converted to pixels and truncated by the int cast,
                    // so 2.75 px becomes 2. Glide.get(context) supplies the shared bitmap pool
                    // that the transformations reuse.
                    if (transformation == Transformation.ROUNDED) {
                        drawableRequestBuilderString
                                .centerCrop()
                                .bitmapTransform(new CenterCrop(Glide.get(context).getBitmapPool()), new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), (int) UserInterfaceHelper.convertDpToPixel(roundRadiusInDp, context), 0));
                    }
                    else if (transformation == Transformation.CENTER_CROP) {
                        // CENTER_CROP sizes the image for a fixed 768 by 768 pixel box and
                        // center-crops into it, whatever the view's own size.
                        drawableRequestBuilderString
                                .override(768, 768)
                                .centerCrop();
                    }
                    else if (transformation == Transformation.CIRCLE) {
                        // CIRCLE crops the bitmap to a circle with no separate center crop first.
                        drawableRequestBuilderString
                                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()));
                    }

                    // RESULT keeps only the transformed image on disk, so a repeat of the same
                    // source and transformation can skip decoding and transforming, while the
                    // memory cache is neither read nor filled.
                    drawableRequestBuilderString.diskCacheStrategy(DiskCacheStrategy.RESULT);
                    drawableRequestBuilderString.skipMemoryCache(true);

                    drawableRequestBuilderString
                            .listener(new RequestListener() {
                                @Override
                                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                    // Returning false leaves failure handling to Glide; the helper
                                    // listener is not told about failures.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Runs before the image is shown, because returning false
                                    // below is what lets Glide go on to set the resource into the
                                    // target view.
                                    if (glideHelperListener != null) {
                                        glideHelperListener.onResourceReady();
                                    }

                                    return false;
                                }
                            })
                            .into(target);
                }
                else if (drawableRequestBuilderResource != null) {
                    // Same steps as the URL branch, for a drawable resource id.
                    if (transformation == Transformation.ROUNDED) {
                        drawableRequestBuilderResource
                                .centerCrop()
                                .bitmapTransform(new CenterCrop(Glide.get(context).getBitmapPool()), new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), (int) UserInterfaceHelper.convertDpToPixel(roundRadiusInDp, context), 0));
                    }
                    else if (transformation == Transformation.CENTER_CROP) {
                        drawableRequestBuilderResource
                                .override(768, 768)
                                .centerCrop();
                    }
                    else if (transformation == Transformation.CIRCLE) {
                        drawableRequestBuilderResource
                                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()));
                    }

                    drawableRequestBuilderResource.diskCacheStrategy(DiskCacheStrategy.RESULT);
                    drawableRequestBuilderResource.skipMemoryCache(true);

                    drawableRequestBuilderResource
                            .listener(new RequestListener() {
                                @Override
                                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    if (glideHelperListener != null) {
                                        glideHelperListener.onResourceReady();
                                    }

                                    return false;
                                }
                            })
                            .into(target);
                }
                else if (drawableRequestBuilderFile != null) {
                    // Same steps, for a File.
                    if (transformation == Transformation.ROUNDED) {
                        drawableRequestBuilderFile
                                .centerCrop()
                                .bitmapTransform(new CenterCrop(Glide.get(context).getBitmapPool()), new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), (int) UserInterfaceHelper.convertDpToPixel(roundRadiusInDp, context), 0));
                    }
                    else if (transformation == Transformation.CENTER_CROP) {
                        drawableRequestBuilderFile
                                .override(768, 768)
                                .centerCrop();
                    }
                    else if (transformation == Transformation.CIRCLE) {
                        drawableRequestBuilderFile
                                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()));
                    }

                    drawableRequestBuilderFile.diskCacheStrategy(DiskCacheStrategy.RESULT);
                    drawableRequestBuilderFile.skipMemoryCache(true);

                    drawableRequestBuilderFile
                            .listener(new RequestListener() {
                                @Override
                                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    if (glideHelperListener != null) {
                                        glideHelperListener.onResourceReady();
                                    }

                                    return false;
                                }
                            })
                            .into(target);
                }
                else if (drawableRequestBuilderByte != null) {
                    // Same steps, for a byte array.
                    if (transformation == Transformation.ROUNDED) {
                        drawableRequestBuilderByte
                                .centerCrop()
                                .bitmapTransform(new CenterCrop(Glide.get(context).getBitmapPool()), new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), (int) UserInterfaceHelper.convertDpToPixel(roundRadiusInDp, context), 0));
                    }
                    else if (transformation == Transformation.CENTER_CROP) {
                        drawableRequestBuilderByte
                                .override(768, 768)
                                .centerCrop();
                    }
                    else if (transformation == Transformation.CIRCLE) {
                        drawableRequestBuilderByte
                                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()));
                    }

                    drawableRequestBuilderByte.diskCacheStrategy(DiskCacheStrategy.RESULT);
                    drawableRequestBuilderByte.skipMemoryCache(true);

                    drawableRequestBuilderByte
                            .listener(new RequestListener() {
                                @Override
                                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    if (glideHelperListener != null) {
                                        glideHelperListener.onResourceReady();
                                    }

                                    return false;
                                }
                            })
                            .into(target);
                }
            }
        }
        catch (Exception e) {
            // Exceptions raised while building or starting the request, such as a failed cast of
            // object, are printed and swallowed, so the caller gets no signal; failures during the
            // asynchronous load are not caught here.
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadImage, this method has no try/catch and uses only the context field. It always
     * casts object to an Integer resource id and ignores sourceType, transformation and the
     * caching settings, so a wrong object type throws to the caller.
     */
    public void loadGif() {
        // Wrapping the view in this target lets Glide start an animated drawable once it is set.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(target);

        Glide.
                with(context)
                .load((Integer) object)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (glideHelperListener != null) {
                            glideHelperListener.onResourceReady();
                        }

                        return false;
                    }
                })
                .into(imageViewTarget);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Puts Glide's disk cache in the app's internal cache directory, in a folder named after
        // the app_name string, capped at 250,000,000 bytes (about 238 MiB).
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, context.getResources().getString(com.briridex.sinemalar.R.string.app_name), 250000000));
    }

    /**
     * No custom components are registered, so Glide keeps its defaults.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    /**
     * Values for the transformation field; only equality is tested, so the numbers imply no order.
     */
    public static class Transformation {
        public static final int ROUNDED = 1;
        public static final int CENTER_CROP = 2;
        public static final int CIRCLE = 3;
        public static final int NONE = 4;
    }

    /**
     * Values for sourceType; FILE is 2 and RESOURCE is 3, so the numbers do not follow the
     * declaration order.
     */
    public static class SourceType {
        public static final int URL = 1;
        public static final int RESOURCE = 3;
        public static final int FILE = 2;
        public static final int BYTE = 4;
    }

    /**
     * Each setter writes directly into the single helper made by the constructor. build returns
     * that same instance, so setters called after build still change it, and repeated builds share
     * one object.
     */
    public static class Builder {
        private GlideHelper glideHelper;

        public Builder() {
            glideHelper = new GlideHelper();
        }

        public Builder context(Context context) {
            glideHelper.context = context;

            return this;
        }

        public Builder activity(Activity activity) {
            glideHelper.activity = activity;

            return this;
        }

        public Builder fragment(Fragment fragment) {
            glideHelper.fragment = fragment;

            return this;
        }

        public Builder transformation(int transformation) {
            glideHelper.transformation = transformation;

            return this;
        }

        public Builder sourceType(int sourceType) {
            glideHelper.sourceType = sourceType;

            return this;
        }

        public Builder object(Object object) {
            glideHelper.object = object;

            return this;
        }

        public Builder target(ImageView target) {
            glideHelper.target = target;

            return this;
        }

        public Builder roundRadiusInDp(int roundRadiusInDp) {
            glideHelper.roundRadiusInDp = roundRadiusInDp;

            return this;
        }

        public Builder glideHelperListener(GlideHelperListener glideHelperListener) {
            glideHelper.glideHelperListener = glideHelperListener;
            return this;
        }

        public GlideHelper build() {
            return glideHelper;
        }
    }
}
