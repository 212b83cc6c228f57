#!/bin/bash
# Development aid: compiles, and adds every main-source file that fails to the pom's excludes,
# until the build compiles. Usage: build/fix-excludes.sh [build dir]
B="${1:-target}"
for i in $(seq 1 15); do
  mvn -B -q -o compile -Dbuild.dir="$B" > "/tmp/fix-excl-$$.log" 2>&1 && { echo "compiles"; exit 0; }
  F=$(grep "ERROR.*src/main/java/.*\.java" "/tmp/fix-excl-$$.log" | sed 's|.*src/main/java/||; s|:.*||' | sort -u)
  [ -z "$F" ] && { grep ERROR "/tmp/fix-excl-$$.log" | head -20; exit 1; }
  echo "excluding: $F"
  python3 - "$F" <<'PY'
import sys
p=open('pom.xml').read()
for path in sys.argv[1].split():
    line=f'            <exclude>{path}</exclude>\n'
    if line not in p: p=p.replace('          </excludes>', line+'          </excludes>')
open('pom.xml','w').write(p)
PY
done
