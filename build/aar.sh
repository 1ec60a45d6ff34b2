#!/usr/bin/env bash
# Puts the AARs that Maven resolved on the class path (an apklib brings its sources, added by build-helper) and makes R with aapt (run by Maven in generate-sources).
# target/aar/{main,test}: the AARs copied by maven-dependency-plugin; each is unpacked once into target/aar-unpacked.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/android $T/empty-sourcepath $T/aar-unpacked

unpack() { # $1 = aar folder, $2 = where its classes go
  [ -d $T/aar/$1 ] || return 0
  find $T/aar/$1 -name '*.aar' -o -name '*.apklib' | sort | while read -r aar; do
    group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")   # two AARs are both runtime-1.1.1
    name=$group-$(basename "${aar%.apklib}" .aar)
    dir=$T/aar-unpacked/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      [[ "$aar" == *.apklib ]] && { touch "$dir/.done"; continue; }   # sources only: its old support jar stays out
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }
      done
      touch "$dir/.done"
    fi
  done
}
unpack main $T/classes
unpack test $T/test-classes

# Resource folders: the app's first (the first -S wins), then the support library in this order, then the rest.
order="design appcompat-v7 recyclerview-v7 cardview-v7 coordinatorlayout transition support-media-compat support-compat"
res=(-S src/main/res); pkgs=""
add() { local d=$T/aar-unpacked/$1
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi; }
for o in $order; do add "support-$o-28.0.0"; done
for d in $(ls $T/aar-unpacked); do
  case " $order " in *" ${d#support-} "*|*" $(d=${d#support-}; echo ${d%-28.0.0}) "*) ;; *) add "$d";; esac
done

apk=$T/android/resources.ap_
if [ -f $apk ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/aar.sh -newer $apk 2>/dev/null | head -1)" ]; then
  exit 0
fi
app="com.galdarix.diy:com.galdarix.diy.mall:com.galdarix.haierdiy.raphael:com.galdarix.haierdiy.hive:com.calbedor.trscosmosdk:com.galdarix.user.center"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  --extra-packages "$app$pkgs" -J $T/generated-sources/r -F $apk
