set -e
mvn -q test-compile
m=~/.m2/repository
# aapt2 gives each resource the id that R.java holds
awk '/final class/ { t = $5 } /static int/ { print "com.lorlavia.production17531:" t "/" $4 " = " $6 }' src/main/java/com/lorlavia/production17531/R.java | tr -d ';' > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
# Maven leaves the classes of the androidx.test:monitor aar off the test class path
cd target
jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
cd test-classes && jar xf ../classes.jar && cd ../..
mvn test
