/*
 * Adapts Glide, Volley and app callbacks through two untyped slots: each constructor fills primary
 * and secondary for one role, and every interface method casts them back, so an instance only
 * supports the methods that match how it was built. The encoder role rewraps drawables as bitmap
 * resources for a wrapped encoder, and the fetch-callback role forwards results to a
 * SourceGenerator only while that generator still waits on the same LoadData. The status role
 * turns a JSON membership reply or a Volley error into onActiveChanged calls that show a picker or
 * open the pay screen. performRequest drives a BaseHttpStack with conditional cache headers and a
 * retry loop. The registry role keeps ordered buckets of entries, and release returns per-key
 * write locks to a pool.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.HttpResponse;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Preconditions;
import com.loc.u;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.pay.PayActivity;

import app.async.TaskCallback;
import app.async.TaskFailer;
import cache.WriteLock;
import cache.WriteLockPool;
import calverel.VendorDetector;
import engine.DataCacheKey;
import engine.SourceGenerator;
import model.LoadData;
import network.ResponseCallback;
import network.StatusCallback;
import registry.RegistryEntry;
import util.AppUtils;
import util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared adapter whose role (callback, encoder, lock holder, network client) depends on the constructor used.
 */
public final class ListenerWrapper implements ResourceEncoder, Response.ErrorListener, TaskCallback, StatusCallback, ah, ResponseCallback, com.bumptech.glide.load.data.d_2 {
   /**
    * Created lazily by getInstance under double-checked locking; volatile so a thread that sees a
    * non-null value also sees its fields set.
    */
   public static volatile ListenerWrapper instance;
   /**
    * Holds the first role-specific object, whose type depends on the constructor used; a method
    * called on an instance built for another role fails with ClassCastException.
    */
   public Object primary;
   public Object secondary;

   public ListenerWrapper(Object primary, Object secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The boolean is never read; it only tells this overload apart from the two-object one, whose
    * parameters come in the opposite order.
    */
   public ListenerWrapper(Object secondary, Object primary, boolean swapped) {
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Kind 15 keeps the given context and leaves secondary null, which getCacheDir later fills in.
    * Any other kind, including the 0 that getInstance passes, keeps the application context and
    * stores a hashed decoded value in secondary.
    */
   public ListenerWrapper(Context context, int kind) {
      switch (kind) {
      case 15:
         this.primary = context;
         this.secondary = null;
         return;
      default:
         this.primary = context.getApplicationContext();
         this.secondary = ReportUtil.md5(CodecUtil.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
         return;
      }
   }

   /**
    * Keeps the status in primary and puts the matching notice text in secondary. info is only read
    * in cases 1 to 7, so a null info fails only there.
    */
   public ListenerWrapper(u.c status, SdkInfo info) {
      this.primary = status;
      String message;
      String moduleId;
      String hint;
      // The status ordinal is mapped through CategoryIndexMap.caseByOrdinal. Cases 1 to 7 join the
      // shared prefix, the module id and a case-specific hint through PathUtils.concat, and cases
      // 8 and 9 use fixed text.
      switch (CategoryIndexMap.caseByOrdinal[status.ordinal()]) {
      case 1:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u524d\u8bf7\u8bbe\u7f6e\u9690\u79c1\u6743\u653f\u7b56\u662f\u5426\u5f39\u7a97\u544a\u77e5\u7528\u6237";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 2:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u9690\u79c1\u6743\u653f\u7b56\u5df2\u5f39\u7a97\u544a\u77e5\u7528\u6237";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 3:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u8bbe\u7f6e\u9690\u79c1\u6743\u653f\u7b56\u662f\u5426\u5305\u542b\u9ad8\u5fb7\u5f00\u5e73\u9690\u79c1\u6743\u653f\u7b56";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 4:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u9690\u79c1\u6743\u653f\u7b56\u5df2\u7ecf\u5305\u542b\u9ad8\u5fb7\u5f00\u5e73\u9690\u79c1\u6743\u653f\u7b56";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 5:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u8bbe\u7f6e\u9690\u79c1\u6743\u653f\u7b56\u662f\u5426\u53d6\u5f97\u7528\u6237\u540c\u610f";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 6:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u9690\u79c1\u6743\u653f\u7b56\u5df2\u53d6\u5f97\u7528\u6237\u540c\u610f";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 7:
         moduleId = info.getModuleId();
         hint = " SDK \u529f\u80fd\u4f7f\u7528\u524d\u8bf7\u786e\u4fdd\u5df2\u7ecf\u6b63\u786e\u8bbe\u7f6eapiKey\uff0c\u5982\u6709\u7591\u95ee\u8bf7\u5728\u9ad8\u5fb7\u5f00\u653e\u5e73\u53f0\u5b98\u7f51\u4e2d\u641c\u7d22\u3010INVALID_USER_KEY\u3011\u76f8\u5173\u5185\u5bb9\u8fdb\u884c\u89e3\u51b3\u3002";
         message = PathUtils.concat("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
               moduleId, hint);
         break;
      case 8:
         message = "***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u53c2\u6570\u975e\u6cd5\uff0ccontext \u6216 sdkInfo\u4e3a\u7a7a";
         break;
      case 9:
         message = "\u8bbe\u7f6e\u9690\u79c1\u653f\u7b56\u6210\u529f";
         break;
      // An ordinal mapped to any other number leaves the notice empty rather than null.
      default:
         message = "";
         break;
      }
      this.secondary = message;
   }

   public ListenerWrapper() {
   }

   /**
    * Kind 4 builds the registry role: an ordered list of bucket names plus a map from bucket to
    * entries, read by getOrAddBucket and getResourceClasses. Any other kind builds the lock role:
    * a map from key to WriteLock plus an empty WriteLockPool, used by release.
    */
   public ListenerWrapper(int kind) {
      switch (kind) {
      case 4:
         this.primary = new ArrayList<>();
         this.secondary = new HashMap<>();
         return;
      default:
         this.primary = new HashMap<>();
         this.secondary = new WriteLockPool(0);
         return;
      }
   }

   /**
    * Once the instance exists, the context passed on later calls is ignored. The second null check
    * inside the lock stops two racing threads from each building an instance.
    */
   public static ListenerWrapper getInstance(Context context) {
      if (instance == null) {
         synchronized (ListenerWrapper.class) {
            if (instance == null) {
               instance = new ListenerWrapper(context, 0);
            }
         }
      }
      return instance;
   }

   @Override
   public EncodeStrategy getEncodeStrategy(Options options) {
      // The wrapped encoder in secondary decides the strategy unchanged.
      return ((ResourceEncoder) this.secondary).getEncodeStrategy(options);
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      // data must be a Resource whose drawable is a BitmapDrawable. Its bitmap is rewrapped as a
      // BitmapResource backed by the BitmapPool in primary, so the wrapped encoder gets the bitmap
      // form it encodes, and its result is returned as is.
      Resource resource = (Resource) data;
      BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary);
      return ((ResourceEncoder) this.secondary).encode(bitmapResource, file, options);
   }

   @Override
   public void onActiveChanged(boolean active) {
      // true shows the NumberPicker held in primary. false starts PayActivity from the
      // MainActivity held in secondary, which is how onError and every failure path of onSuccess
      // end up on the pay screen.
      if (active) {
         NumberPicker picker = (NumberPicker) this.primary;
         picker.setVisibility(View.VISIBLE);
      } else {
         Context activity = (MainActivity) this.secondary;
         activity.startActivity(new Intent(activity, PayActivity.class));
      }
   }

   @Override
   public void onComplete(ConfigStore store) {
      // Stops tracking the TaskFailer in primary by removing it from the map held in the secondary
      // holder's field2; the store argument is not used.
      VendorDetector holder = (VendorDetector) this.secondary;
      ((Map) holder.field2).remove((TaskFailer) this.primary);
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      // Volley error listener calls land in onError so both entry points report and fall back the
      // same way.
      onError(error);
   }

   @Override
   public void onError(VolleyError error) {
      // Any request error is reported with the context in primary and then treated as an inactive
      // status, so the status callback never stays without an answer.
      AppUtils.handleError((Context) this.primary, error);
      ((StatusCallback) this.secondary).onActiveChanged(false);
   }

   @Override
   public void onLoadFailed(Exception exception) {
      // primary is the LoadData this callback was made for, and secondary is the generator that
      // started it.
      SourceGenerator generator = (SourceGenerator) this.secondary;
      LoadData loadData = (LoadData) this.primary;
      LoadData current = generator.loadData;
      // Identity check: if the generator has since moved to other load data, or cleared it, this
      // late failure is dropped instead of reported.
      if (current != null && current == loadData) {
         DataCacheKey originalKey = generator.originalKey;
         com.bumptech.glide.load.data.e_2 fetcher = loadData.fetcher;
         DataSource source = fetcher.getDataSource();
         generator.callback.onDataFetcherFailed(originalKey, exception, fetcher, source);
      }
   }

   @Override
   public void onDataReady(Object data) {
      SourceGenerator generator = (SourceGenerator) this.secondary;
      LoadData loadData = (LoadData) this.primary;
      LoadData current = generator.loadData;
      // Same staleness check as onLoadFailed, so only results for the generator's current load
      // data are used.
      if (current != null && current == loadData) {
         DiskCacheStrategy strategy = generator.helper.diskCacheStrategy;
         // Non-null data from a source the disk strategy caches is parked in dataToCache and the
         // generator is rescheduled to write it to cache first; null or uncacheable data goes
         // straight to onDataFetcherReady with both keys.
         if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
            generator.dataToCache = data;
            generator.callback.reschedule();
         } else {
            Key sourceKey = loadData.sourceKey;
            com.bumptech.glide.load.data.e_2 fetcher = loadData.fetcher;
            DataSource source = fetcher.getDataSource();
            DataCacheKey originalKey = generator.originalKey;
            generator.callback.onDataFetcherReady(sourceKey, data, fetcher, source, originalKey);
         }
      }
   }

   @Override
   public void onSuccess(Object result) {
      // result is the raw JSON body of the membership request, and secondary receives the active
      // or inactive outcome.
      String body = (String) result;
      StatusCallback callback = (StatusCallback) this.secondary;
      try {
         JSONObject json = new JSONObject(body);
         // A missing success, data or expiration_date key throws JSONException, which the catch
         // below turns into an inactive outcome.
         if (json.getBoolean("success")) {
            // The pattern expects milliseconds and an offset letter; text that fails to parse
            // throws DateTimeParseException, which is not a JSONException, so it is rethrown
            // wrapped and the callback gets no call. Example: an expiration seven hours after the
            // current UTC instant gives inactive, because the shifted time is one hour past it.
            OffsetDateTime expiration = OffsetDateTime.parse(json.getJSONObject("data").getString("expiration_date"),
                  DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX"));
            // Still active while the shifted current time has not passed the expiration date.
            if (!OffsetDateTime.now(ZoneOffset.ofHours(0)).withOffsetSameInstant(ZoneOffset.UTC).plusHours(8L)
                  .isAfter(expiration)) {
               callback.onActiveChanged(true);
            } else {
               callback.onActiveChanged(false);
            }
         } else {
            // If the failure reply has no message field, getString throws first and the
            // JSONException branch reports inactive instead.
            Log.e("UsersDao", "\u8bf7\u6c42\u5931\u8d25: " + json.getString("message"));
            callback.onActiveChanged(false);
         }
      } catch (JSONException e) {
         Log.e("UsersDao", e.getMessage());
         e.printStackTrace();
         callback.onActiveChanged(false);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public void a(boolean success, String response) {
      // On a failed upload nothing is stamped or handed on, so the beans keep their previous f
      // value.
      if (success) {
         al.c("[UserInfo] Successfully uploaded user info.");
         long now = System.currentTimeMillis();
         // Each uploaded bean gets the same timestamp in f and is then passed with the secondary
         // object and true to r_2.a.
         for (UserInfoBean bean : (List<UserInfoBean>) this.primary) {
            bean.f = now;
            com.tencent.bugly.proguard.r_2.a((com.tencent.bugly.proguard.r_2) this.secondary, bean, true);
         }
      }
   }

   /**
    * Only instances built with kind 15 start with a null secondary, so only they reach this lazy
    * path. The File naming the volley folder under the cache directory is built once and reused;
    * it does not create the folder on disk.
    */
   public File getCacheDir() {
      if (this.secondary == null) {
         this.secondary = new File(((Context) this.primary).getCacheDir(), "volley");
      }
      return (File) this.secondary;
   }

   /**
    * The bucket name joins the ordered list once, so repeated calls keep its first position. The
    * returned list is the live entry list that callers add to. Synchronized with
    * getResourceClasses because both read and change the same list and map.
    */
   public synchronized List getOrAddBucket(String bucket) {
      if (!((ArrayList) this.primary).contains(bucket)) {
         ((ArrayList) this.primary).add(bucket);
      }
      List entries = (List) ((HashMap) this.secondary).get(bucket);
      if (entries == null) {
         entries = new ArrayList<>();
         ((HashMap) this.secondary).put(bucket, entries);
      }
      return entries;
   }

   /**
    * Buckets are scanned in first-registration order, so result classes keep that priority with
    * duplicates dropped. An entry matches when its data class accepts dataClass and its resource
    * class fits resourceClass. Example: an entry from Object to Bitmap matches a query for
    * InputStream and Object, but not one asking for Drawable.
    */
   public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
      ArrayList classes = new ArrayList<>();
      for (String bucket : (ArrayList<String>) this.primary) {
         List entries = (List) ((HashMap) this.secondary).get(bucket);
         if (entries == null) {
            continue;
         }
         for (RegistryEntry entry : (List<RegistryEntry>) entries) {
            if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                  && !classes.contains(entry.resourceClass)) {
               classes.add(entry.resourceClass);
            }
         }
      }
      return classes;
   }

   /**
    * Executes the request, retrying according to its retry policy until it succeeds or gives up.
    */
   public NetworkResponse performRequest(Request request) {
      try {
         // The start time is taken once for all attempts, so reported lifetimes include earlier
         // failed tries and retry waits.
         long requestStart = SystemClock.elapsedRealtime();
         while (true) {
            // Reset on each attempt so the catch sees only this attempt's state; a null response
            // there means no HTTP response arrived at all.
            List responseHeaders = Collections.emptyList();
            HttpResponse response = null;
            byte[] responseContents = null;
            try {
               Map headers;
               Cache.Entry entry = request.getCacheEntry();
               // Without a cached entry no conditional headers are sent, so the server always
               // returns a full body.
               if (entry == null) {
                  headers = Collections.emptyMap();
               } else {
                  HashMap cacheHeaders = new HashMap<>();
                  String etag = entry.etag;
                  if (etag != null) {
                     // A stored etag lets the server answer 304 when the resource is unchanged.
                     cacheHeaders.put("If-None-Match", etag);
                  }
                  long lastModified = entry.lastModified;
                  // Zero or less means no known modification time, so the header is left out.
                  if (lastModified > 0L) {
                     // The US locale keeps day and month names in English, as HTTP dates need,
                     // whatever the device locale.
                     DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                     format.setTimeZone(TimeZone.getTimeZone("GMT"));
                     cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                  }
                  headers = cacheHeaders;
               }
               response = ((BaseHttpStack) this.primary).executeRequest(request, headers);
               int statusCode = response.getStatusCode();
               responseHeaders = Collections.unmodifiableList(response.getHeaders());
               // 304 means the cached entry is still valid; the helper builds the response from
               // the request and headers without reading any body.
               if (statusCode == 304) {
                  return com.bumptech.glide.c_2.notModifiedResponse(request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
               }
               InputStream content = response.getContent();
               if (content != null) {
                  responseContents = com.bumptech.glide.c_2.inputStreamToBytes(content, response.getContentLength(), (ByteArrayPool) this.secondary);
               } else {
                  // A response without content gets an empty body, so a success never carries null
                  // data.
                  responseContents = new byte[0];
               }
               long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
               // Requests slower than 3000 ms are logged even when debug logging is off.
               if (VolleyLog.DEBUG || requestLifetime > 3000L) {
                  Object size = responseContents != null ? responseContents.length : "null";
                  VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        new Object[] { request, requestLifetime, size, statusCode, request.getRetryPolicy().getCurrentRetryCount() });
               }
               if (statusCode < 200 || statusCode > 299) {
                  // Non-2xx codes are routed into the catch below so every failure is sorted in
                  // one place, with response and body already captured.
                  throw new IOException();
               }
               return new NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            } catch (IOException e) {
               VendorDetector attempt;
               // Timeouts are retried under the socket marker.
               if (e instanceof SocketTimeoutException) {
                  attempt = new VendorDetector(12, "socket", new TimeoutError());
               } else {
                  boolean badUrl = e instanceof MalformedURLException;
                  String url = request.getUrl();
                  // A malformed URL cannot succeed on retry, so it is thrown at once.
                  if (badUrl) {
                     throw new RuntimeException("Bad URL " + url, e);
                  }
                  // No response at all means the connection failed, which is not retried.
                  if (response == null) {
                     throw new NoConnectionError(e);
                  }
                  int statusCode = response.getStatusCode();
                  VolleyLog.e("Unexpected response code %d for %s", new Object[] { statusCode, url });
                  // A null body here means reading the stream failed after the status arrived,
                  // which is retried as a network error.
                  if (responseContents != null) {
                     NetworkResponse networkResponse = new NetworkResponse(statusCode, responseContents, false,
                           SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                     // Only 401 and 403 with a body are retried, as auth failures. Other 4xx codes
                     // throw ClientError and everything else throws ServerError, neither retried;
                     // a 503 with a body, for example, fails at once.
                     if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                           throw new ClientError(networkResponse);
                        }
                        throw new ServerError(networkResponse);
                     }
                     attempt = new VendorDetector(12, "auth", new AuthFailureError(networkResponse));
                  } else {
                     attempt = new VendorDetector(12, "network", new NetworkError());
                  }
               }
               // field1 holds the marker prefix and field2 the error, as paired above.
               String markerPrefix = (String) attempt.field1;
               RetryPolicy retryPolicy = request.getRetryPolicy();
               // Read before retry changes the policy, so the markers report the timeout that just
               // ran out.
               int timeout = retryPolicy.getCurrentTimeout();
               try {
                  VolleyError error = (VolleyError) attempt.field2;
                  // The policy bumps its counter and grows the timeout (the default one: 2500 ms
                  // becomes 5000 ms, one retry), and throws the error once retries are used up.
                  // The markers below still report the timeout of the attempt that just failed.
                  retryPolicy.retry(error);
               } catch (VolleyError giveUp) {
                  request.addMarker(markerPrefix + "-timeout-giveup [timeout=" + timeout + "]");
                  throw giveUp;
               }
               // The loop then starts a fresh attempt with the policy's new timeout.
               request.addMarker(markerPrefix + "-retry [timeout=" + timeout + "]");
            }
         }
      } catch (Throwable thrown) {
         // Every Throwable, including the Volley errors thrown above, leaves unchanged even though
         // the method declares no checked exceptions; sneakyThrow throws itself, so the throw
         // statement here only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Drops one interested thread for key. A missing lock throws NullPointerException from
    * checkNotNull, and a count below one throws IllegalStateException. Example: a count of 2
    * becomes 1 and the lock stays mapped; a count of 1 becomes 0, so it is unmapped and offered to
    * the pool.
    */
   public void release(String key) {
      WriteLock writeLock;
      synchronized (this) {
         Object lock = ((HashMap) this.primary).get(key);
         Preconditions.checkNotNull(lock, "Argument must not be null");
         writeLock = (WriteLock) lock;
         int interested = writeLock.interestedThreads;
         if (interested < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                  + ", interestedThreads: " + writeLock.interestedThreads);
         }
         if ((writeLock.interestedThreads = interested - 1) == 0) {
            WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(key);
            // Guards the map invariant that each key maps to the exact lock whose count was just
            // lowered.
            if (!removed.equals(writeLock)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                     + ", but actually removed: " + removed + ", safeKey: " + key);
            }
            WriteLockPool lockPool = (WriteLockPool) this.secondary;
            // The pool queue has its own monitor because other code takes locks from it outside
            // this object's lock.
            synchronized (lockPool.locks) {
               // Keep at most ten released locks for reuse.
               if (lockPool.locks.size() < 10) {
                  lockPool.locks.offer(removed);
               }
            }
         }
      }
      // Unlocking happens after leaving the synchronized block, so this object's monitor is not
      // held while the underlying lock is released; it runs for every call that passes the checks,
      // pooled or not.
      writeLock.lock.unlock();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The call site infers T as RuntimeException, so no throws clause is needed; at run time the
      // cast is erased and the original throwable propagates.
      throw (T) thrown;
   }
}
